/*
 * Builds a level where twenty light rubbish bodies fall in a block onto the grass terrain, while
 * the treasure starts at (7, 0.5) and must be moved to the goal marker at (1, 1). goal checks the
 * treasure body against the marker, not the panda, and death fires when the panda drops below y =
 * -0.4.
 */
package com.sollevia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;

/*	Poziom ze stosem śmieci spadających na planszę
 *	
 */

public class Level8 extends Level{

	private Terrain teren;
	private BElement[] drzewa;
	private DynamicElement skarb;
	private BElement goalization;
	private int levelLength = 30;
	
	private Rubbish rubbish;

	private SpriteBatch currentBatch;
	private World currentWorld;

	
	public Level8( float[] bgc ){
		super( bgc );
	}
	
	class Rubbish{
		private DynamicElement[] objs;
		
		public Rubbish( int howmany, float[] position ){

			objs = new DynamicElement[howmany];
			// One texture is loaded here and shared by every rubbish body.
			Texture smieciTex = new Texture(Gdx.files.internal("data/kosz.png"));
			
			// Rozmieszczenie w rzędach po 5 elementów
			for( int i=0 ; i< objs.length ; i++){
				// Column i % 5 scales x from 1 to 1.5 in steps of 1/8, and row i / 5 scales y from
				// 2 upward; with position (5, 5), i = 0 lands at (5, 10), i = 4 at (7.5, 10) and i
				// = 19 at (7.5, 25).
				float[] pos = new float[] {position[0] * (1+ (i%5)/8.f), position[1] * (2+(int)(i/5f))};
				objs[i] = new DynamicElement( currentWorld, smieciTex, pos , 0.2f, currentBatch);
				objs[i].setDensity( 0.2f );
			}
				
			
		}
		
		public void draw(){
			for( int i=0 ; i < objs.length ; i++ ){
				objs[i].draw();
			}
		}
	}
	
	public void create( World world, SpriteBatch sbatch )
	{
		currentWorld = world;
		currentBatch = sbatch;
		teren = new Terrain( world, "data/trawa.png", levelLength, sbatch );
		skarb = new DynamicElement( world, "data/skarb.png" , new float[] {7, .5f} , 0.5f , sbatch );
		rubbish = new Rubbish( 20, new float[] {5, 5});
		
        goalization = new BElement( "data/goal.png", new float[] {1f, 1f}, 0.5f, sbatch );
	}
	
	public void draw( )	
	{

		teren.draw();
		goalization.draw();
		skarb.draw();
		rubbish.draw();
		
	}
	
	public boolean goal( Panda pb )
	{
		if( goalization.getPosition().sub( skarb.getBody().getPosition() ).len() < 0.4f )
			return true;
		else return false;
	}
	
	public boolean death( Panda pb )
	{
		if( pb.getBody().getPosition().y < -0.4f )
			return true;
		else return false;
	}
 
}
