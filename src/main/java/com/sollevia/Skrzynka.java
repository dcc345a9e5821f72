package com.sollevia;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Passes the world, texture, spawn point, scale and batch straight to DynamicElement's constructor
 * and adds no behaviour of its own.
 */
public class Skrzynka extends DynamicElement {

	public Skrzynka(World w, Texture spriteTex, float[] spawn, float scale,SpriteBatch sb, float density, float friction) {
		super(w, spriteTex, spawn, scale, sb);
		
		
	}

}
