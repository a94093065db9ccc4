/*
 * Runs a MIDlet that shows a Picture screen and animates it by calling its scroll method from a
 * background timer. Picture gets a back-reference to this MIDlet. Starting schedules a fresh
 * Movedor, pausing cancels that task, and exiting cancels the whole timer.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Tetris extends MIDlet implements CommandListener {
   private Picture display;
	public Movedor mover = new Movedor(this);
	public Timer timer = new Timer();

   public Tetris() throws IOException {
      display = new Picture();
      display.tet = this;
   }

   public void commandAction(Command c, Displayable s)
   {
   }

   public void exit() {
		timer.cancel();
      destroyApp(true);
      notifyDestroyed();
   }

   public void startApp() {
      display.setCommandListener(this);
      Display.getDisplay(this).setCurrent(display);
		// A new task is made on each start because a cancelled TimerTask cannot be scheduled
		// again. It first scrolls after 50 ms, then every 50 ms.
		timer.schedule(mover = new Movedor(this), 50, 50);
   }

   public void destroyApp(boolean unconditional) {timer.cancel();}

   /**
    * Cancels only the current task, so the timer thread stays alive for the next startApp.
    */
   public void pauseApp() {mover.cancel();}
   
   static class Movedor extends TimerTask {
     private final Tetris tetris; 
     Movedor(Tetris tetris) {
		 this.tetris = tetris;
	 }
	 /**
	  * Runs on the timer thread, not the UI thread.
	  */
	 public void run() {tetris.display.scroll(); }
   }
}
