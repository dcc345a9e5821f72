/*
 * In this level the panda does not need to reach anything: a dynamic treasure has to be brought
 * onto a goal marker. goal() is true when the treasure's body is within 0.5 m of the marker.
 * create stores the world and batch in fields before building the three Katapulta boards, because
 * their constructor reads those fields. Each board is pinned to terrain body 0 by a revolute joint
 * at its own centre, so it can turn freely.
 */
package com.sollevia;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

public class Level10 extends Level {
	private DynamicElement skarb;
	private BElement goalization;
	private  BElement drzewa[];
	
	private Terrain teren;
	private int levelLength = 30;
	private SpriteBatch currentBatch; 
	private World currentWorld;

	private Katapulta katapulta;
	private Katapulta k2;
	private Katapulta k3;

	
	public Level10(float bgc[]) {
		super(bgc);
	}
	
	public void create(World world, SpriteBatch sbatch) {
		// These must be assigned before any Katapulta is built, since its super call reads them.
		currentWorld = world;
		currentBatch = sbatch;
		teren = new Terrain(world, "data/luski.png", levelLength, sbatch);
		skarb = new DynamicElement(world, "data/skarb.png",new float[] {4,8.5f},0.5f,sbatch);

		
		// The low density makes the treasure light, so the boards can toss it.
		skarb.setDensity(0.2f);
		skarb.setFriction(0.5f);
		
		goalization = new BElement("data/goal.png",new float[] {5,2.3f},0.5f,sbatch);

		// Positions are in metres; draw() converts them to pixels.
		katapulta = new Katapulta(new float[]{5,2});
		k2 = new Katapulta(new float[]{8,3.5f});
		k3 = new Katapulta(new float[]{4,5});
		
		
		
		
	}
	
	public void draw() {

		teren.draw();
		skarb.draw();
		goalization.draw();

		katapulta.draw();
		k2.draw();
		k3.draw();
		
		
		
	}

	@Override
	
	public boolean goal(Panda p) {
		return goalization.getPosition().sub(skarb.getBody().getPosition()).len() < 0.5f;
	}

	@Override
	public boolean death(Panda pb) {
		if(pb.getBody().getPosition().y < -0.4f) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A board scaled 1.9 that turns about its centre with no motor, driven only by what lands on
	 * it.
	 */
	class Katapulta extends DynamicElement {

		private DynamicElement slupek;
		private Joint weldJoint;
		private RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		private Joint pivotJoint;
		
		public Katapulta(float[] position){
			super(currentWorld, "data/deska2.png", position, 1.9f, currentBatch);
			
			// The anchor is the board's own centre in world coordinates, so it turns in place.
			revoluteJointDef.initialize(this.getBody(), teren.getBody(0),this.getBody().getWorldCenter());
			// Uses the inherited world field, which the String constructor of DynamicElement sets.
			pivotJoint = world.createJoint(revoluteJointDef);
			
		}
		
		public void draw() {

			super.draw();
			
		}
		

		
	}


	
	
	
}
