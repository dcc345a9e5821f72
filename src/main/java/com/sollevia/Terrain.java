/*
 * Lays out a row of static ground tiles that share one texture, and draws them in order. Tile i
 * sits at x = i*1.65 m, y = -0.3 m at scale 0.2, so levelLength 4 puts tiles at 0, 1.65, 3.3 and
 * 4.95 m.
 */
package com.sollevia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public class Terrain {
	
	private StaticElement[] terrain;
	private SpriteBatch sbatch;
	
	public Terrain(World w, String fPath, int levelLength, SpriteBatch sb)
	{
		// One texture is shared by all the tiles.
		Texture skalki = new Texture(Gdx.files.internal(fPath));
		terrain = new StaticElement[levelLength];		
			
			for(int i=0;i<levelLength;i++)
			{
				float[] position = new float[]{i*1.65f,-0.3f};
				terrain[i] = new StaticElement(w,skalki,position,0.2f,sb);
			}
		
	}
	
	public void draw()
	{
		for(int i=0;i<terrain.length;i++)
		{
			terrain[i].draw();
		}	
	}
	/**
	 * n must lie between 0 and levelLength - 1.
	 */
	public Body getBody(int n)
	{
		return terrain[n].getBody();
	}
	
}
