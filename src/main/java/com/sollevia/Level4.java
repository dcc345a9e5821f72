/*
 * Builds a level where three movable boxes are stacked at x = 9 with the treasure above them, plus
 * a fixed chest at (3, 3), three trees and a goal marker at (3, 1). create builds every element
 * that draw and goal read, so it must run before them. goal is met when the treasure body, not the
 * panda, comes within 0.4 of the marker, and death fires when the panda drops below y = -0.4.
 */
package com.sollevia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;

/*	Klasa renderująca poziom z przemieszczaniem skrzynek
 *	
 */

public class Level4 extends Level{

	private Terrain teren;			// Instancja klasy Terrain
		
	private DynamicElement skarb,	// Elementy gry aparatu
						   skrzynka1,
						   skrzynka2,
						   skrzynka;

	private StaticElement skrzynia;
	
	private BElement[] drzewa;
	private BElement goalization;
		
	private int levelLength = 30;		// Długość poziomu
		
	public void create( World world, SpriteBatch sbatch )
	{	
		teren = new Terrain( world, "data/skalki.png", levelLength, sbatch );
		
		// Drzewko i skrzynia
		Texture drzewaTex = new Texture(Gdx.files.internal("data/drzewko.png"));
		Texture skrzyniaT = new Texture(Gdx.files.internal("data/skrzynia.png"));
		
		drzewa = new BElement[] {	new BElement( drzewaTex , new float[] {2f, 1.f} , 0.5f , sbatch ),
									new BElement( drzewaTex , new float[] {5f, 1.f} , 0.5f , sbatch ),
									new BElement( drzewaTex , new float[] {13f, 1.f} , 0.5f , sbatch )
								};
		
		// Starts at y = 9, above the boxes created below at the same x and at y = 3, 5 and 7, so
		// it sits over the stack.
		skarb = new DynamicElement( world ,"data/skarb.png", new float[]{9, 9} , 0.5f , sbatch );
		
		// Static, so it never moves, and friction 0.9 with restitution 0.14 means bodies grip it
		// and bounce off it little.
		skrzynia = new StaticElement( world , skrzyniaT , new float[]{3,3} , 0.5f , sbatch );
		skrzynia.setFriction(0.9f);
		skrzynia.setRestitution(0.14f);
		
		skrzynka = new DynamicElement( world ,skrzyniaT, new float[]{9, 3} , 0.5f , sbatch );
		skrzynka1 = new DynamicElement( world ,skrzyniaT, new float[]{9, 5} , 0.5f , sbatch );
		skrzynka2 = new DynamicElement( world ,skrzyniaT, new float[]{9, 7} , 0.5f , sbatch );
		
		goalization = new BElement( "data/goal.png", new float[] {3f, 1f}, 0.5f, sbatch );
		
		// Only the lowest box has its density set, to 1, the same as the default.
		skrzynka.setDensity( 1.f );
	}
	
	public void draw( )	
	{
		// Call order sets layering, so the trees go first and the terrain and the rest paint over
		// them.
		for( int i=0 ; i < drzewa.length ; i++ )
			drzewa[i].draw();
		
		teren.draw();		
		skarb.draw();
		goalization.draw();
		
		skrzynia.draw();
		skrzynka1.draw();
		skrzynka2.draw();
		skrzynka.draw();
	}
	
	public boolean goal( Panda pb )
	{
		// Uses the treasure's physics position, so the goal is reached by moving the treasure; a
		// marker at (3, 1) and a treasure at (3.2, 1.1) are about 0.22 apart, which counts.
		if( goalization.getPosition().sub(skarb.getBody().getPosition()).len() < 0.4f )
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
