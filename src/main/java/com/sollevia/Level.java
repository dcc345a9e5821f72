/*
 * Base level with empty hooks: subclasses override create, draw, goal and death. goal and death
 * default to false. background holds three values, all zero by default.
 */
package com.sollevia;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;

public class Level {
	public Level() {
	}
	public float[] background ={0,0,0};
	public Level(float bgc[]) {
		background = bgc;
	}
	public void complete() {
		
	}
	public void draw() {
		
	}
	public void create(World world, SpriteBatch sbatch) {
		
	}
	public boolean death(Panda p) {
		return false;
	}
	public boolean goal(Panda p) {
		return false;
	}
	public void create() {
		
	}
}
