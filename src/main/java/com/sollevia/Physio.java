/*
 * Runs a libGDX game loop around a Box2D world. create() builds the shared sprite batch, world,
 * looping music, menu and the array of twelve levels, then starts in menu mode. Each render()
 * steps physics. In the menu, a touch on a level starts it through create(int), which throws away
 * the batch and world and rebuilds the level and Panda on new ones. During play, render() tests
 * the level's goal and death conditions, shows the completion banner for three seconds and then
 * advances, returning to the menu after the last level, while the camera trails the panda.
 * render() and createMenu() read the camera, which only resize() creates, so resize must run
 * before either.
 */
package com.sollevia;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;

public class Physio implements ApplicationListener {

	/**
	 * Pixels per Box2D metre; world positions in metres are multiplied or divided by this to
	 * compare them with camera units.
	 */
	public static final float PIXELS_PER_METER = 60;
	private SpriteBatch batch;
	private World world;
	private Panda panda;
	private boolean inMenu;
	private Menu myMenu;
	/**
	 * Accumulated each frame from lastRender minus the current time and passed to Panda.controls.
	 */
	private long jumptime;
	private boolean canJump=true;
	private OrthographicCamera camera;
	private Completed cmpl;	
	
	private int currentLevel = 0;
	private Level[] levels;
	private Level level1;
	private boolean inComplete = false;
	/**
	 * The System.nanoTime() of the frame in which the goal was first reached, compared with later
	 * frames to hold the banner for three seconds.
	 */
	private long levelComplete;
	private long levelCompleted;
	private boolean gameover=false;	
	private long lastRender;
	/**
	 * Degrees per radian, 180 divided by pi.
	 */
	float radtodeg = 57.29578f;
	private Music music;
	private int screenWidth;
	private int screenHeight;
	private int currentWorld=0;
	public Physio()
	{
		// -1 marks the size as unknown until resize() stores the real one.
		screenWidth = -1;
		screenHeight = -1;
	}
	public Physio(int width, int height){
		screenWidth = width;
		screenHeight = height;
	}
	@Override
	public void create() {		
		batch = new SpriteBatch();
		// Gravity of -9.81 m/s² on y; true lets resting bodies sleep.
		world = new World(new Vector2(0,-9.81f),true);
		myMenu = new Menu();
		music = Gdx.audio.newMusic(Gdx.files.internal("data/audio/stage1.mp3"));
		music.setLooping(true);
		music.setVolume(0.9f);
		music.play();
		inMenu=true;
		// The index into this array is the level number shared by currentLevel, Menu.check() and
		// create(int); levels 5 to 12 receive an RGB background as three floats.
		levels = new Level[]{new Level1(),new Level2(),new Level3(),new Level4(),new Level5(new float[]{0.1f,0.03f,0.3f}),new Level6(new float[]{0.9f,0.9f,1.0f}),new Level7(new float[]{0.9f,0.9f,1.0f}),new Level8(new float[]{0.9f,0.9f,1.0f}),new Level9(new float[]{0.9f,0.9f,1.0f}),new Level10(new float[]{0.2f,0.9f,0.1f}),new Level11(new float[]{0.2f,0.9f,0.1f}),new Level12(new float[]{0.2f,0.9f,0.1f})};
		
		cmpl = new Completed(batch);
		
		// The menu is added to this world, which the first create(int) later disposes.
		myMenu.create(world,batch);
		lastRender = System.nanoTime();
	}
	/**
	 * Rebuilds the menu in the current world and batch, which still hold the finished level's
	 * bodies, and puts the camera back at the start position that resize() uses.
	 */
	public void createMenu()
	{
		myMenu = new Menu();
		inMenu=true;
		
		myMenu.create(world,batch);
		// ff is 720/width, so the camera is always 720 units wide; at width 1080, ff ≈ 0.667 and
		// the x centre is 1080*0.667/2 = 360.
		float ff = 2.0f*(360.0f/screenWidth);		
		lastRender = System.nanoTime();
		camera.position.set(screenWidth*ff/2.0f, screenHeight*ff/2.0f-25.0f, 0.0f);
	}
	/**
	 * Disposes the batch, physics world and panda sound and rebuilds them from scratch for the
	 * given level index; the index must be within levels.
	 */
	public void create(int lnumber)
	{
		// Recreates the camera at its start position before the level is built.
		resize(screenWidth,screenHeight);
		// Disposing the world destroys every body in it, so no object of the previous level or
		// menu may be used after this.
		batch.dispose();
		world.dispose();
		// panda is null the first time a level is started from the menu.
		if(panda != null)
			panda.dispose();
		batch = new SpriteBatch();
		world = new World(new Vector2(0,-9.81f),true);
		
		levels[lnumber].create(world,batch);
		
		panda = new Panda(world,batch);
		// Fixed rotation keeps the panda upright and is also the property Detector tests for in
		// contacts.
		panda.getBody().setFixedRotation(true);
		
		
		// The listener belongs to a world, so each new world needs its own.
		world.setContactListener(new Detector());
		// Resets the base that jumptime is measured from.
		lastRender = System.nanoTime();
	}

	@Override
	public void dispose() {
	
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resize(int width, int height) {		
		screenHeight = height;
		screenWidth = width;
		
		// Width 1280 and height 720 give ff = 0.5625 and a camera of 720 by 405 units.
		float ff = 2.0f*(360.0f/width);		
		float aspectRatio = (float)width/height;
		camera = new OrthographicCamera(height*aspectRatio*ff,height*ff);
		
		// Centring at (width*ff/2, height*ff/2 - 25) puts the left edge at x = 0 and the bottom
		// edge at y = -25.
		camera.translate(width*ff/2.0f, height*ff/2.0f-25.0f, 0);
	}

	@Override
	public void resume() {
		
	}
	
	@Override
	public void render() {
		long now = System.nanoTime();
		
		// Scaling the frame time by 1.3 runs the simulation 30% faster than real time, with 8
		// velocity and 8 position iterations.
		world.step(Gdx.app.getGraphics().getDeltaTime()*1.3f,8,8);
		
		if(!inMenu)
		{
			panda.controls(jumptime);
			
			// The inComplete test lets the goal register once, so later frames spent on the goal
			// leave levelComplete unchanged.
			if(levels[currentLevel].goal(panda)&&!inComplete)
			{
				inComplete = true;			
				levelComplete = now;
			}
			
			// 3000000000 ns is three seconds.
			if(now-levelComplete>3000000000l&&inComplete)
			{
				inComplete = false;				
				currentLevel++;
				// After the last level the game returns to the menu and skips the rest of this
				// frame, drawing included.
				if(currentLevel==levels.length)
				{
					currentLevel=0;
					createMenu();
					return;
				}
				create(currentLevel);
			}
			// Runs after any level change above, so it tests the newly built level and panda.
			if(levels[currentLevel].death(panda)||panda.restarted())
			{
				create(currentLevel);
			}	
			
			
			// follow the panda once it leaves the area around the camera centre
			float movex = 0.0f;
			float movey = 0.0f;
			// The dead zone is screenWidth/300 metres either side of the camera centre in metres;
			// at width 900 the panda can move 3 m before the camera follows.
			if(panda.getBody().getWorldCenter().x>camera.position.x/PIXELS_PER_METER+screenWidth/300.0f)
			{
				movex = 0.6f;
			}
			if(panda.getBody().getWorldCenter().y>camera.position.y/PIXELS_PER_METER+screenHeight/300.0f)
			{
				movey = 0.6f;
			}
			
			if(panda.getBody().getWorldCenter().x<camera.position.x/PIXELS_PER_METER-screenWidth/300.0f)
			{
				movex = -0.6f;
			}
			if(panda.getBody().getWorldCenter().y<camera.position.y/PIXELS_PER_METER-screenHeight/300.0f)
			{
				movey = -0.6f;
			}
			// 0.6 camera units is 0.01 m per frame at 60 units per metre.
			camera.translate(movex, movey,0);
			
			panda.translateControls(new Vector2(movex,movey));
			
		}
		else //IF IN MENU
		{
			if(Gdx.input.isTouched())
			{
				// Any result other than -1 is taken as a level index.
				if(myMenu.check()!=-1)
				{
					currentLevel = myMenu.check();
					inMenu=false;
					create(currentLevel);
				}				
			}			
		}
		
		
		System.out.print("\n");
		
		now = System.nanoTime();
		
		jumptime+=lastRender-now;
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // glClearColor sets the colour for the next glClear, so a level's background appears from
        // the following frame, and the menu uses the background of levels[currentLevel].
        Gdx.gl.glClearColor(levels[currentLevel].background[0], levels[currentLevel].background[1], levels[currentLevel].background[2], 1f);
        Gdx.gl.glClear(GL20.GL_DEPTH_BUFFER_BIT);        		
 		
        // The batch draws in camera units, not metres.
        batch.getProjectionMatrix().set(camera.combined);
        
 		batch.begin();        
 		camera.update();
        
 		if(!inMenu)
 		{
 			levels[currentLevel].draw();
 			
 			canJump = panda.getJump();
 			
 			panda.draw();
 		}
 		else
 		{
 			myMenu.draw();
 		}
 		// Drawn in the same batch pass after the level and panda, so the banner lies on top.
 		if(inComplete)
        {
 			cmpl.draw(panda);
        }
 		
 		
 		
        batch.end();
        	
        
	}
	/**
	 * Draws the level-complete image centred on the camera, so it stays in view wherever the
	 * camera has followed the panda.
	 */
	class Completed{			
		private BitmapFont text = new BitmapFont();		
		private BElement banner;

		public Completed(SpriteBatch sb){
			text.getData().setScale(3);
			
			text.setColor(1f, 1f, 0.8f, 1.0f);
			banner = new BElement("data/complete.png",new float[]{0,0},0.75f,sb);
		}
		public void draw(Panda panda){	
			banner.setPosition(camera.position.x-banner.getWidth()/2.0f, camera.position.y-banner.getHeight()/2.0f);
			banner.draw(batch);		
		}

	}
	class Detector implements ContactListener{

		@Override
		public void beginContact(Contact contact) {			
			// Any contact where either body has fixed rotation, which create(int) gives the
			// panda's body, sets the panda's jump flag.
			if(contact.getFixtureA().getBody().isFixedRotation()||
			contact.getFixtureB().getBody().isFixedRotation())
			{
			Vector2 collisionVector = contact.getFixtureA().getBody().getLinearVelocity().sub(contact.getFixtureB().getBody().getPosition());
			if(collisionVector.y<0)
			{
				panda.setJump(true);
			}
			else
			{
				panda.setJump(true);
			}
			}
						
		}

		@Override
		public void endContact(Contact contact) {
					
		}

		@Override
		public void postSolve(Contact contact, ContactImpulse impulse) {
					
		}

		@Override
		public void preSolve(Contact contact, Manifold oldManifold) {
			
		}
		
	}
	
}
