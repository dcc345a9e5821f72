/*
 * First level: create builds the terrain, three trees, a treasure image, a static crate and a
 * falling crate in the given world and batch. draw renders them each frame, so create must come
 * first or the tree array is still null.
 */
package com.sollevia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;

public class Level1 extends Level {
	private StaticElement skrzynia;
	private DynamicElement skrzynka;
	private BElement skarb;
	
	private Terrain teren;
	private int levelLength = 30;

	private  BElement drzewa[];
	
	public void create(World world, SpriteBatch sbatch) {
		teren = new Terrain(world, "data/skalki.png", levelLength, sbatch);
		
		// One texture is loaded once and shared by all three trees.
		Texture drzewaTex = new Texture(Gdx.files.internal("data/drzewko.png"));
		drzewa = new BElement[] {
				new BElement(drzewaTex,new float[] {2,1},0.5f,sbatch),
				new BElement(drzewaTex,new float[] {5,1},0.5f,sbatch),
				new BElement(drzewaTex,new float[] {13,1},0.5f,sbatch),
				
		};
		// The treasure is only an image with no body, so the panda passes through it and goal()
		// measures against its centre.
		skarb = new BElement("data/skarb.png",new float[] {3,4},0.5f,sbatch);
		skrzynia = new StaticElement(world, "data/skrzynia.png", new float[] {3,3}, 0.5f,sbatch);
		skrzynia.setFriction(0.9f);
		skrzynia.setRestitution(0.14f);
		skrzynka = new DynamicElement(world, "data/skrzynia.png", new float[] {9,3}, 0.5f,sbatch);
	}
	public void draw() {
		for(int i = 0; i < drzewa.length; i++) {
			drzewa[i].draw();
		}
		teren.draw();
		skarb.draw();
		skrzynia.draw();
		skrzynka.draw();
		
	}
	@Override
	public boolean goal(Panda pb) {
		// Both positions are in metres, so the panda wins within 0.4 m of the treasure's centre.
		return pb.getBody().getPosition().sub(skarb.getPosition()).len() < 0.4f;
	}
	@Override
	public boolean death(Panda pb) {
		// A body centre below -0.4 m means the panda has fallen off the ground.
		if(pb.getBody().getPosition().y < -0.4f) {
			return true;
		} else {
			return false;
		}
	}
	
}
