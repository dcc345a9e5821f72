/*
 * Shows the main menu image with four clickable world buttons along the bottom row, and check maps
 * a touch inside a button to a level index. create must run first, since it builds the buttons and
 * shifts the menu image.
 */
package com.sollevia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;

/*	Klasa z menu głównym
 */

public class Menu extends Level{

	private BElement menu;
	private int width, height;

	private Clicker world1, world2, world3, world4;
	
	public Menu( ){		
	
	}
	
	public void create( World world, SpriteBatch sbatch )
	{
		menu = new BElement( "data/menu1.png" , new float[] {0f, 0f} , 0.65f, sbatch );
		
		world1 = new Clicker( 0.08f, "data/a.png" , new float[] {1f, 0f} , 0.5f , sbatch );
		world2 = new Clicker( 0.21f, "data/b.png" , new float[] {3f, 0f} , 0.5f , sbatch );
		world3 = new Clicker( 0.62f, "data/c.png" , new float[] {8f, 0f} , 0.5f , sbatch );
		world4 = new Clicker( 0.86f, "data/d.png" , new float[] {11f, 0f} , 0.5f , sbatch );
		
		width = Gdx.graphics.getWidth();
	    height = Gdx.graphics.getHeight();
	    
	    // Width cancels out, so moveX is always 360; for a 720 x 480 screen ff is 1 and moveY is
	    // 240 - 25 = 215.
	    float ff = 2f*(360f/width);
	    
	    float moveX = width*ff/2;
	    float moveY = height*ff/2-25;
	     
	    menu.translate( moveX, moveY );
	}
	
	public void draw( ){	

		menu.draw();

		world1.draw();
		world2.draw();
		world3.draw();
		world4.draw();
	}
	
	// Indeks pierwszego poziomu wybranego świata lub -1
	public int check(){
		// Buttons are tested in order, so if several report inside, the first one wins.
		if( world1.inside() ) return 0;
		if( world2.inside() ) return 3;
		if( world3.inside() ) return 6;
		if( world4.inside() ) return 9;
		else return -1;
	}

}
