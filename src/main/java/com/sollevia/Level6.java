/*
 * Builds a level of four clouds, each pinned by a revolute joint at its own centre to the first
 * terrain body so it turns about that point, with the treasure drawn at (2, 5.5). create stores
 * the world and batch in fields before making any Cloud, because the Cloud constructor reads those
 * fields and the terrain. The goal is reached when the panda comes within 0.4 of the treasure, and
 * the panda dies below y = -0.4.
 */
package com.sollevia;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

/*	Poziom z ruchomymi chmurkami, obracającymi się wokół
 *	punktu przymocowania do terenu
 *	
 */

public class Level6 extends Level{

	private Terrain teren;
	private BElement[] drzewa;
	private BElement skarb;
	private BElement goalization;
	private int levelLength = 30;

	private SpriteBatch currentBatch;
	private World currentWorld;
	
	private Cloud chmurka;
	private Cloud chmurka1;
	private Cloud chmurka2;
	private Cloud chmurka3;

	
	public Level6( float[] bgc ){
		super( bgc );
	}
	
	//	Chmurka połączona z terenem przegubem obrotowym w swoim środku
	class Cloud extends DynamicElement{
		
		private RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		private Joint cloudJoint;
		
		public Cloud( float[] position )
		{
			super( currentWorld , "data/chmurka3.png", position , 0.9f, currentBatch );
			
			// Anchoring at the cloud's own world centre makes that point the pivot, so the cloud
			// spins around its middle instead of swinging from an edge.
			revoluteJointDef.initialize( getBody() , teren.getBody(0) , getBody().getWorldCenter() );
			cloudJoint = world.createJoint( revoluteJointDef );
		}
	}
	
	public void create( World world, SpriteBatch sbatch )
	{
		currentWorld = world;
		currentBatch = sbatch;
		teren = new Terrain( world, "data/trawa.png", levelLength, sbatch );
		skarb = new BElement( "data/skarb.png" , new float[] {2f, 5.5f} , 0.5f , sbatch );
		
		chmurka = new Cloud( new float[] {10,1.5f} );
		chmurka1 = new Cloud( new float[] {7,3.5f} );
		chmurka2 = new Cloud( new float[] {3,3.5f} );
		chmurka3 = new Cloud( new float[] {2,4.5f} );

		// Set after construction, and only on the first cloud.
		chmurka.setDensity( 0.5f );	
	}
	
	public void draw( )	
	{

		teren.draw();
		skarb.draw();
		chmurka.draw();		
		chmurka1.draw();		
		chmurka2.draw();	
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
