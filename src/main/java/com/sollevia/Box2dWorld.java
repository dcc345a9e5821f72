/*
 * Holds one Box2D world with weak downward gravity of 0.1 m/s² and body sleeping turned off.
 */
package com.sollevia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

public class Box2dWorld {
	public World			world;
	Box2dWorld() {
		world = new World(new Vector2(0f, -0.1f),false);
		
	}
	
}
