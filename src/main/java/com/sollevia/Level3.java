/*
 * Third level: builds terrain, three bushes, five static planks as stepping stones, a falling
 * crate and a treasure image above the last plank. goal() is true within 0.4 m of the treasure,
 * and death() is true once the panda's body drops below y = -0.4 m.
 */
package com.sollevia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;

public class Level3 extends Level {
	private BElement skarb;
	
	private Terrain teren;
	private int levelLength = 10;
	private StaticElement deski[];

	private DynamicElement skrzynka;
	private BElement drzewa[];
	
	public void create(World world, SpriteBatch sbatch) {
		teren = new Terrain(world, "data/skalki.png", 30, sbatch);
		
		// One bush texture is loaded once and shared by all three decorations.
		Texture drzewaTex = new Texture(Gdx.files.internal("data/krzew.png"));
		drzewa = new BElement[] {
				new BElement(drzewaTex,new float[] {2,1.5f},0.5f,sbatch),
				new BElement(drzewaTex,new float[] {3,1.5f},0.5f,sbatch),
				new BElement(drzewaTex,new float[] {5,1.5f},0.5f,sbatch),
				
		};
		// The treasure sits half a metre above the plank at (9,5), so reaching it means crossing
		// the planks.
		skarb = new BElement("data/skarb.png",new float[] {9,5.5f},0.5f,sbatch);
		// The planks sit at heights 3, 5, 4, 5 and 5 m, going right, as a path of steps.
		deski = new StaticElement[] {
				new StaticElement(world, "data/deska.png", new float[] {3,3}, 0.5f,sbatch),
				new StaticElement(world, "data/deska.png", new float[] {3,5}, 0.5f,sbatch),
				new StaticElement(world, "data/deska.png", new float[] {5,4}, 0.5f,sbatch),
				new StaticElement(world, "data/deska.png", new float[] {7,5}, 0.5f,sbatch),
				new StaticElement(world, "data/deska.png", new float[] {9,5}, 0.5f,sbatch)
				
		};
		
		
		// The crate falls under gravity and can end up resting on the ground or on a plank.
		skrzynka = new DynamicElement(world, "data/skrzynia.png", new float[] {9,3}, 0.5f,sbatch);
	}
	public void draw() {
		for(int i = 0; i < drzewa.length; i++) {
			drzewa[i].draw();
		}
		teren.draw();
		skarb.draw();
		// Planks are drawn after the treasure, so they appear on top where they overlap.
		for(int i = 0; i < deski.length; i++) {
			deski[i].draw();
		}
		skrzynka.draw();
	}
	@Override
	public boolean goal(Panda pb) {
		return pb.getBody().getPosition().sub(skarb.getPosition()).len() < 0.4f;
	}
	@Override
	public boolean death(Panda pb) {
		// The same fall-off threshold as the other levels: a body centre below -0.4 m.
		if(pb.getBody().getPosition().y < -0.4f) {
			return true;
		} else {
			return false;
		}
	}
	
}
