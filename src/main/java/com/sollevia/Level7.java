/*
 * Builds a level with two clouds, each joined by a revolute joint at its centre to the first
 * terrain body so it spins in place, and the treasure at (2, 5.5) just above the upper cloud at
 * (2, 4.2). The panda wins by coming within 0.4 of the treasure and dies below y = -0.4.
 */
package com.sollevia;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

/*	Poziom z dwiema obracającymi się chmurkami
 */

public class Level7 extends Level{

	private Terrain teren;
	private BElement[] drzewa;
	private BElement skarb;
	private BElement goalization;
	private int levelLength = 30;

	private SpriteBatch currentBatch;
	private World currentWorld;
	
	private Cloud chmurka;
	private Cloud chmurka3;

	
	public Level7( float[] bgc ){
		super( bgc );
	}
	
	class Cloud extends DynamicElement{
		
		private RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		private Joint cloudJoint;
		
		public Cloud( float[] position )
		{
			super( currentWorld , "data/chmurka3.png", position , 0.9f, currentBatch );
			
			// Needs teren to exist already, which is why create builds the terrain before any
			// Cloud.
			revoluteJointDef.initialize( getBody() , teren.getBody(0) , getBody().getWorldCenter() );
			cloudJoint = world.createJoint( revoluteJointDef );
		}
	}
	
	public void create( World world, SpriteBatch sbatch )
	{
		// Cloud reads currentWorld and currentBatch in its constructor, so these must be assigned
		// before the clouds are made.
		currentWorld = world;
		currentBatch = sbatch;
		teren = new Terrain( world, "data/trawa.png", levelLength, sbatch );
		skarb = new BElement( "data/skarb.png" , new float[] {2f, 5.5f} , 0.5f , sbatch );
		
		chmurka = new Cloud( new float[] {7,1.5f} );
		chmurka3 = new Cloud( new float[] {2,4.2f} );

		chmurka.setDensity( 0.5f );
	}
	
	public void draw( )	
	{
		teren.draw();
		skarb.draw();
		chmurka.draw();		
		chmurka3.draw();
	}
	
	public boolean goal( Panda pb )
	{
		if( pb.getBody().getPosition().sub( skarb.getPosition() ).len() < 0.4f )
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
