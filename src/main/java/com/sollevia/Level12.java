/*
 * Level with a conveyor of fifteen small spinning boards, a rising platform, and a light treasure
 * resting on a static plank. goal() is true when the treasure's body comes within 0.4 m of the
 * goal marker. create stores the world and batch first, because Katapulta, Platforma and Tasm read
 * them in their constructors. draw sets the velocities of the boards and the platform on every
 * frame.
 */
package com.sollevia;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

public class Level12 extends Level {
	private DynamicElement skarb;
	private StaticElement deska;
	private BElement goalization;
	private  BElement drzewa[];
	private Platforma platform;
	private Terrain teren;
	private int levelLength = 30;
	private SpriteBatch currentBatch; 
	private World currentWorld;

	private Tasm tasma;

	
	public Level12(float bgc[]) {
		super(bgc);
	}
	
	public void create(World world, SpriteBatch sbatch) {
		currentWorld = world;
		currentBatch = sbatch;
		teren = new Terrain(world, "data/luski.png", levelLength, sbatch);
		skarb = new DynamicElement(world, "data/skarb.png",new float[] {11,7.5f},0.5f,sbatch);
		deska = new StaticElement(world,"data/deska.png",new float[] {11,5.5f},0.5f,sbatch);
		// The platform starts at y = 3 m and rises until its centre passes 3.3 m.
		platform = new Platforma(new float[] {2,3},3.3f);
		// Fixed rotation keeps the platform level while it pushes things.
		platform.getBody().setFixedRotation(true);
		
		// A very light, high-friction treasure is easily carried along by the spinning boards.
		skarb.setDensity(0.01f);
		skarb.setFriction(2f);
		
		goalization = new BElement("data/goal.png",new float[] {5,3f},0.5f,sbatch);
		
		// Fifteen boards, 0.5 m apart from x = 5, end at x = 12; the speed argument is not read by
		// the constructor.
		tasma = new Tasm(new float[]{5,2},15,1f);
		
		
		
		
		
	}
	
	public void draw() {

		teren.draw();
		platform.draw();
		skarb.draw();
		deska.draw();
		goalization.draw();

		tasma.draw();
		
		
		
		
	}

	@Override
	public boolean goal(Panda p) {
		return goalization.getPosition().sub(skarb.getBody().getPosition()).len() < 0.4f;
	}

	@Override
	public boolean death(Panda pb) {
		if(pb.getBody().getPosition().y < -0.4f) {
			return true;
		} else {
			return false;
		}
	}

	class Katapulta extends DynamicElement {

		private Joint weldJoint;
		private RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		private Joint pivotJoint;
		
		public Katapulta(float[] position){
			super(currentWorld, "data/deska2.png", position, 0.2f, currentBatch);
			// Restitution 0.8 makes objects bounce strongly off each board.
			this.setRestitution(0.8f);
			revoluteJointDef.initialize(this.getBody(), teren.getBody(0),this.getBody().getWorldCenter());
			pivotJoint = world.createJoint(revoluteJointDef);
			
		}
		
		public void draw() {
			// Reset every frame, so each board keeps spinning at 15 rad/s whatever it carries.
			this.getBody().setAngularVelocity(15f);
			super.draw();
			
		}
		

		
	}
	class Platforma extends DynamicElement {
		private float maxHeight;
		public Platforma(float position[], float maxHeight) {
			super(currentWorld,"data/deska2.png",position,0.7f,currentBatch);
			// Density 4 makes the platform heavy compared with the treasure.
			this.setDensity(4);
			this.setRestitution(1f);
			this.maxHeight = maxHeight;
		}
		
		public void draw()
		{
			// The velocity is overwritten on every draw, so the platform climbs at a steady 0.82
			// m/s while its centre is at or below maxHeight, then almost stops at 0.009 m/s. From
			// 3 m it reaches 3.3 m in about 0.37 s.
			if(getBody().getPosition().y <= maxHeight )
			this.getBody().setLinearVelocity(0.f,0.82f);
			else
			getBody().setLinearVelocity(0f, 0.009f);
			super.draw();
		}
		
	}
	class Tasm {
		private Katapulta cz[];
		
		public Tasm(float[] position, int ile, float speed){
			// With ile of zero the array is empty and draw() does nothing.
			cz = new Katapulta[ile];
			for(int i = 0; i <ile; i++)
			{
				// i/2f is float division, so boards sit 0.5 m apart (i = 3 gives x = 6.5); integer
				// i/2 would stack pairs at the same x.
				cz[i] = new Katapulta(new float[] {position[0]+i/2f ,position[1]});
			}
		}
		
		public void draw() {
			for( int i = 0; i < cz.length; i++) {
				cz[i].draw();
			}
		}
	}





	
	
	
}
