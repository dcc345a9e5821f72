/*
 * Builds a level with the treasure at (3, 7) above two light boxes, three fixed planks at height
 * 2.4 leading right, and a goal marker at (12, 2). create builds every element that draw and goal
 * read, so it must run first. goal is met when the treasure body comes within 0.4 of the marker,
 * while the panda only matters for death, which fires below y = -0.4.
 */
package com.sollevia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;

/*	Klasa, która renderuje teren piątego poziomu: skrzynki, deski i skarb
 */

public class Level5 extends Level{

	private Terrain teren;			// Instancja klasy Terrain
	
	private DynamicElement skarb,	// Elementy gry aparatu
					   skrzynka1,
					   skrzynka;
	private StaticElement[] deski;
	
	private BElement[] drzewa;
	private BElement goalization;
	
	private int levelLength = 30;	// Długość poziomu
	
	public Level5( float[] bgc ){
		super( bgc );
	}
	
	public void create( World world, SpriteBatch sbatch )
	{
		teren = new Terrain( world, "data/skalki.png", levelLength, sbatch );
		
		// Drzewko, skrzynia i deska
		Texture drzewaTex = new Texture(Gdx.files.internal("data/drzewko.png"));
		Texture skrzyniaT = new Texture(Gdx.files.internal("data/skrzynia.png"));
		Texture deskaT = new Texture(Gdx.files.internal("data/deska.png"));
		
		drzewa = new BElement[] {	new BElement( drzewaTex , new float[] {2f, 1.f} , 0.5f , sbatch ),
									new BElement( drzewaTex , new float[] {5f, 1.f} , 0.5f , sbatch ),
									new BElement( drzewaTex , new float[] {13f, 1.f} , 0.5f , sbatch )
		};
		
		skarb = new DynamicElement( world ,"data/skarb.png", new float[]{3, 7} , 0.5f , sbatch );
		
		skrzynka = new DynamicElement( world ,skrzyniaT, new float[]{3, 3} , 0.5f , sbatch );
		// Both boxes get the same density 0.4 and friction 0.75, so they behave alike when pushed
		// or stacked.
		skrzynka.setDensity(0.4f);
		skrzynka.setFriction(0.75f);
		
		skrzynka1 = new DynamicElement( world ,skrzyniaT, new float[]{3, 5} , 0.5f , sbatch );
		skrzynka1.setDensity(0.4f);
		skrzynka1.setFriction(0.75f);
		
		// The planks sit 2 units apart at x = 5, 7 and 9, all at y = 2.4, and are static, so they
		// hold their place under whatever lands on them.
		deski = new StaticElement[] {	new StaticElement( world ,deskaT, new float[]{5f, 2.4f} , 0.5f , sbatch ),
										new StaticElement( world ,deskaT, new float[]{7f, 2.4f} , 0.5f , sbatch ),
										new StaticElement( world ,deskaT, new float[]{9f, 2.4f} , 0.5f , sbatch )
		};
		
		goalization = new BElement( "data/goal.png", new float[] {12f, 2f}, 0.5f, sbatch );
	}
	
	public void draw( )	
	{
		// Trees and then planks are drawn before the terrain, so the terrain and later elements
		// paint over them.
		for( int i=0 ; i < drzewa.length ; i++ )
			drzewa[i].draw();
	
		for( int i=0 ; i < deski.length ; i++ )
			deski[i].draw();
		
		teren.draw();		
		skarb.draw();
		goalization.draw();
		
		skrzynka1.draw();
		skrzynka.draw();
	}
	
	public boolean goal( Panda pb )
	{
		// The treasure's physics position is compared with the marker, so a treasure at (12.3, 2)
		// is 0.3 away and counts as a goal.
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
