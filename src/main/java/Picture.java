/**
 * A Tetris-style game drawn on a canvas: the well is 20 rows of 10-bit masks, and the falling
 * piece is a 4x4 bitmask at (x,y). scroll and keyPressed move it through move, which checks for
 * collisions, and toggle XORs the piece into the well.
 */
public class Picture extends javax.microedition.lcdui.Canvas {
	Tetris tet;
	int[] shapes = {0xF0, 0x660, 0x4E, 0x6C, 0xC6, 0x2E, 0x8E};
	int[] well = new int[20];
	int ticks, x, y, shape;

	public synchronized void scroll() {
		// Acts only on every tenth tick, and does nothing more if the piece could still fall a
		// row.
		if (++ticks % 10 != 0 || shape != 0 && move(0, 1, shape)) return;
		// Stamps the landed piece into the well for good.
		toggle();
		for (int r = 0; r < 20; r++)
			if (well[r] == 1023) {
				System.arraycopy(well, 0, well, 1, r);
				well[0] = 0;
			}
		if (!move(3 - x, -y, shapes[new java.util.Random().nextInt(7)])) tet.exit();
	}

	boolean move(int dx, int dy, int s) {
		for (int i = 0; i < 16; i++) {
			int c = x + dx + i % 4, r = y + dy + i / 4;
			if ((s >> i & 1) > 0 && (c < 0 || c > 9 || r > 19 || (well[r] >> c & 1) > 0)) return false;
		}
		x += dx;
		y += dy;
		shape = s;
		repaint();
		return true;
	}

	void toggle() {
		for (int i = 0; i < 16; i++)
			if ((shape >> i & 1) > 0) well[y + i / 4] ^= 1 << x + i % 4;
	}

	protected synchronized void keyPressed(int key) {
		int action = getGameAction(key), turned = 0;
		for (int i = 0; i < 16; i++)
			turned |= (shape >> i & 1) << i % 4 * 4 + 3 - i / 4;
		move(action == LEFT ? -1 : action == RIGHT ? 1 : 0, action == DOWN ? 1 : 0, action == UP ? turned : shape);
	}

	protected synchronized void paint(javax.microedition.lcdui.Graphics g) {
		toggle();
		for (int i = 0; i < 200; i++) {
			g.setColor((well[i / 10] >> i % 10 & 1) * 0xFFFFFF);
			g.fillRect(48 + i % 10 * 8, 8 + i / 10 * 8, 7, 7);
		}
		toggle();
	}
}
