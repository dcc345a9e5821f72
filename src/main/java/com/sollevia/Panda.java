package com.sollevia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

/*	Klasa obsługująca status misia, 
 *	wykorzystująca DynamicElement do tworzenia panda oraz
 *	klasę Clicker do tworzenia klikalnego w interfejsie materiału
 *	
 */
public class Panda {

	private float  accX;
	private float  PIXELS_PER_METER = 60f;
	
	private DynamicElement panda;
	private SpriteBatch sbatch;
	private Clicker restarts,
				    jumps,
				    rotates;
	
	// deklaracja pól boolowskich służących do sprawdzenia poszczególnych ruchów misia
	private boolean pandaFacingLeft, pandaFacingRight = true;
	boolean moveLeft = false, moveRight = false;
	private boolean toRes = false;
	
	private Sound sound;
	
	public Panda( World w, SpriteBatch sb ){
		
		sbatch = sb;
		panda = new DynamicElement( w, "data/misiu.png", new float[]{0, 3.2f} , 0.3f , sbatch );
		restarts = new Clicker( 0.86f, "data/riplej.png" , new float[] {11f, 0f} , 0.5f , sbatch );
		
        sound = Gdx.audio.newSound(Gdx.files.internal("data/audio/jump.mp3"));
		
	}
	
	public Body getBody(){
		return panda.getBody();
	}
	
	public void setFriction( float fr ){
		
		panda.setFriction( fr );
	}
	
	public void translateControls( Vector2 t ){
		restarts.translate( t.x , t.y );
	}
	
	public boolean restarted(){
		return toRes;
	}
	
	private boolean gJump = true;
	
	public void controls( long jumptime )
	{
		// Checks the first two touch pointers; a touch on the restart button sets the flag, which
		// only restarted() reads.
		for(int i = 0 ; i<2 ; i++){
			if( Gdx.input.isTouched(i) && restarts.inside() ){		// Dotknięcie przycisku restartu poziomu
				toRes = true;
			}
		}
		
		// Ograniczenie odczytu akcelerometru do przedziału,
		// przypisanie zera w stanie spoczynkowym
		accX = Math.round( Gdx.input.getAccelerometerY() );
		accX = accX < 6 ? (accX > -6 ? accX : -6) : 6;
		accX = Math.abs(accX)>2 ? (accX<0 ? (accX+2) : (accX - 2)) : 0;
		
		// Kierunek ruchu wynikający z przechylenia
		if( accX < 0 ){
			moveLeft = true;
			moveRight = false;
		} else if( accX > 0 ){
			moveLeft = false;
			moveRight = true;
		} else if( accX == 0 ){
			moveRight = false;
			moveLeft = false;
		}
		

		// Sterowanie klawiaturą
		if ( Gdx.input.isKeyPressed(Input.Keys.DPAD_LEFT) ){
			moveLeft = true;
			if( accX == 0 ) accX = -4;
		}
		
		boolean doJump = false;
		if ( Gdx.input.isKeyPressed(Input.Keys.DPAD_UP) )
			doJump = true;
		else
		for(int i = 0 ; i<2 ; i++){							// Dotknięcie ekranu poza
			if( Gdx.input.isTouched(i) && !restarts.inside() ){
				doJump = true;							// przyciskiem restartu
			}											// oznacza skok
		}
		
		// Ruch misia w poziomie, zatrzymanie na krańcach planszy
		if( moveRight ){
			// Horizontal speed is accX/0.5, so a tilt value of 3 gives 6; past x = 13 or below x =
			// 0 the horizontal speed is zeroed and vertical speed kept.
			if( panda.getBody().getPosition().x < 13 ) {
				panda.getBody().setLinearVelocity( new Vector2( accX/0.5f, panda.getBody().getLinearVelocity().y ));
				// The sprite is flipped only when the facing changes, so it is not mirrored every
				// frame.
				if( !pandaFacingRight ){
					panda.getSprite().flip(true, false);
				}
			} else {
				panda.getBody().setLinearVelocity( new Vector2( 0, panda.getBody().getLinearVelocity().y ));
			}
			pandaFacingRight = true;
			
		} else if ( moveLeft ){
			if( panda.getBody().getPosition().x > 0 ){
				panda.getBody().setLinearVelocity( new Vector2( accX/0.5f, panda.getBody().getLinearVelocity().y ));
				if( pandaFacingRight ){
					panda.getSprite().flip(true, false);
				}
			} else {
				panda.getBody().setLinearVelocity( new Vector2( 0, panda.getBody().getLinearVelocity().y ));
			}
			pandaFacingRight = false;
		} 
			
		
		// Skok, gdy miś prawie nie porusza się w pionie lub minął czas od ostatniego skoku
		if( doJump && 
			(Math.abs(panda.getBody().getLinearVelocity().y)<0.7f || jumptime > 1000) && 
			gJump )
		{ 
			panda.getBody().applyLinearImpulse(new Vector2(0, 4.8f), panda.getBody().getWorldCenter(), true);
			sound.play();
			// Jumping stays disabled until setJump(true) re-arms it from outside.
			gJump = false;
		}

	}
	
	public boolean getJump(){
		return gJump;
	}
	
	public void setJump( boolean jump ){
		gJump = jump;
	}
	
	public void draw(){
		restarts.draw();
		panda.draw();
	}
	
	public void dispose(){
		sound.dispose();
	}
}
