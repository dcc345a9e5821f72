/*
 * Builds a catapult level: a long plank pivoting at its centre on the terrain with a post welded
 * near its left end, a very light treasure at (4, 5.5), static crates and a plank to the right,
 * and a dense boulder at (7.5, 5.5). The goal is met when the treasure body comes within 0.5 of
 * the marker at (7, 4.3), and death fires when the panda drops below y = -0.4. create must build
 * the terrain and set currentWorld and currentBatch before the catapult, which reads all three.
 */
package com.sollevia;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

/*	Poziom z katapultą.
 */

public class Level9 extends Level{

	private Terrain teren;
	private BElement[] drzewa;
	private DynamicElement skarb;
	private BElement goalization;
	private int levelLength = 30;

	private SpriteBatch currentBatch;
	private World currentWorld;
	
	private Katapulta katapulta;
	
	private StaticElement deska;
	private StaticElement skrzynka;
	private DynamicElement glaz;
	private StaticElement skrzynka2;

	
	public Level9( float[] bgc ){
		super( bgc );
	}
	
	// Deska obracająca się wokół środka, z przyspawanym słupkiem
	class Katapulta extends DynamicElement{
		
		private RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		private WeldJointDef weldyDef = new WeldJointDef();
		private DynamicElement slupek;

		private Joint pivotJoint;
		private Joint weldJoint;
		
		public Katapulta( float[] position )
		{
			super( currentWorld , "data/deska2.png", position , 1.9f, currentBatch );
			
			// The post is placed 2 to the left of and 0.5 above the plank's position, so for (5,
			// 2) it sits at (3, 2.5).
			slupek = new DynamicElement( currentWorld , "data/slupek.png", new float[] { position[0]-2, position[1] + 0.5f }, 0.15f , currentBatch );
			
			revoluteJointDef.initialize( getBody() , teren.getBody(0) , getBody().getWorldCenter() );
			pivotJoint = world.createJoint( revoluteJointDef );
			
			// Welding at the post's centre fixes it rigidly to the plank, so the two turn together
			// about the pivot.
			weldyDef.initialize( getBody(), slupek.getBody(), slupek.getBody().getWorldCenter() );
			weldJoint = world.createJoint( weldyDef );
		}
		
		public void draw(){
			super.draw();
			slupek.draw();
		}
	}
	
	public void create( World world, SpriteBatch sbatch )
	{
		currentWorld = world;
		currentBatch = sbatch;
		teren = new Terrain( world, "data/trawa.png", levelLength, sbatch );
		skarb = new DynamicElement( world ,"data/skarb.png", new float[] {4f, 5.5f} , 0.5f , sbatch );
		// Density 0.01 and friction 2 make the treasure very light and slow to slide.
		skarb.setDensity( 10/1000f);
		skarb.setFriction( 2 );
		
		skrzynka = new StaticElement( world ,"data/skrzynia3.png", new float[] {8f, 4.5f} , 0.5f , sbatch );
		deska = new StaticElement( world ,"data/deska.png", new float[] {9f, 4.5f} , 0.3f , sbatch );
		skrzynka2 = new StaticElement( world ,"data/skrzynia3.png", new float[] {10f, 2.5f} , 0.5f , sbatch );
		glaz = new DynamicElement( world ,"data/kosz.png", new float[] {7.5f, 5.5f} , 0.2f , sbatch );
		// Density 98 makes this body far heavier than the treasure at 0.01.
		glaz.setDensity( 98f );
		
		goalization = new BElement( "data/goal.png", new float[] {7f, 4.3f}, 0.5f, sbatch );
		
		katapulta = new Katapulta( new float[] {5,2} );
	}
	
	public void draw( )	
	{

		teren.draw();
		skarb.draw();
		deska.draw();
		glaz.draw();
		skrzynka.draw();
		goalization.draw();
		skrzynka2.draw();
		katapulta.draw();
		
	}
	
	public boolean goal( Panda pb )
	{
		if( goalization.getPosition().sub(skarb.getBody().getPosition()).len() < 0.5f )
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
