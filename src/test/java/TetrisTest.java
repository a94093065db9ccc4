/**
 * Runs the game headless and lets a piece fall, then pauses and restarts it. It fills the bottom
 * row and almost fills the top two, so a drop clears row 19 and the next piece cannot spawn, which
 * ends the game.
 */
public class TetrisTest {
	public void testPlay() throws Exception {
		org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "Tetris"});
		Thread.sleep(2000);
		Picture picture = (Picture) javax.microedition.lcdui.Display.getDisplay(org.microemu.MIDletBridge.getCurrentMIDlet()).getCurrent();
		assert picture.y > 0;
		picture.tet.pauseApp();
		picture.tet.startApp();
		picture.well[19] = 1023;
		picture.well[0] = picture.well[1] = 1022;
		for (int i = 0; i < 20; i++)
			picture.keyPressed(picture.getKeyCode(Picture.DOWN));
		Thread.sleep(1000);
		assert picture.well[19] > 0 && picture.well[19] < 1023;
		assert org.microemu.MIDletBridge.getCurrentMIDlet() != picture.tet;
	}
}
