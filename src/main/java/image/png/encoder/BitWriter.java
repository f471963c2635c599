/*
 * Packs variable-width codes into bytes. With subBlocks on, bits fill each byte from the least
 * significant end, and output goes in 255-byte blocks with a length byte, ended by a zero-length
 * block. With subBlocks off, bits fill from the most significant end and bytes go out raw in
 * 255-byte runs. bufferPos is the byte being filled and bitsLeft its free bits.
 */
package image.png.encoder;

import java.io.IOException;
import java.io.OutputStream;

// ビット単位の書き出しを扱うクラス
public class BitWriter {

	public boolean subBlocks = false; // サブブロック形式（LSB 優先）の有効化
	public OutputStream out; // 出力ストリーム

	public byte[] buffer; // 現在のバイトバッファ
	public int bitsLeft; // 現在のバッファに残っているビット数
	public int bufferPos; // 現在のバッファの位置

	public BitWriter(OutputStream out, boolean subBlocks) {
		this.out = out;
		this.subBlocks = subBlocks;
		// Index 255 is needed because a write may step bufferPos to 255 before the next pass sends
		// bytes 0 to 254.
		this.buffer = new byte[256]; // バッファサイズ 256 バイト
		this.bufferPos = 0;
		this.bitsLeft = 8; // 初期残りビット数
	}

	// 指定した値を count ビット分だけ出力
	public void write(int value, int count) throws IOException {
		do {
			// バッファが満杯になっている場合の処理
			if ((this.bufferPos == 254 && this.bitsLeft == 0) || this.bufferPos > 254) {
				if (this.subBlocks) {
					this.out.write(0xFF); // サブブロック長 (255)
				}
				this.out.write(this.buffer, 0, 255);
				this.buffer[0] = 0;
				this.bufferPos = 0;
				this.bitsLeft = 8; // バッファをリセット
			}

			if (count <= this.bitsLeft) {
				// 全てのビットをバッファに書き込める場合
				if (this.subBlocks) {
					// Low-first: with bitsLeft 8, writing 5 in 3 bits gives 00000101, and then 2
					// in 2 bits is shifted by 3, giving 00010101.
					this.buffer[this.bufferPos] |= (byte)(((value & ((1 << count) - 1)) << (8 - this.bitsLeft)));
					this.bitsLeft -= count;
				} else {
					// High-first: with bitsLeft 8, writing 5 in 3 bits shifts it by 5, giving
					// 10100000.
					this.buffer[this.bufferPos] |= (byte)(((value & ((1 << count) - 1)) << (this.bitsLeft - count)));
					this.bitsLeft -= count;
				}
				count = 0;
			} else {
				// バッファに収まりきらない場合、バッファを満たしてから次のバッファへ
				if (this.subBlocks) {
					this.buffer[this.bufferPos] |= (byte)(((1 << this.bitsLeft) - 1 & value) << (8 - this.bitsLeft));
					value = value >> this.bitsLeft;

					count -= this.bitsLeft;
					++ this.bufferPos;
					this.buffer[this.bufferPos] = 0;
					this.bitsLeft = 8;
				} else {
					// The top bitsLeft bits of the remaining count go first. The lower bits are
					// picked out by the mask on later passes.
					this.buffer[this.bufferPos] |= (byte)(((value >>> (count - this.bitsLeft)) & ((1 << this.bitsLeft) - 1)));
					count -= this.bitsLeft;
					++ this.bufferPos;
					this.buffer[this.bufferPos] = 0;
					this.bitsLeft = 8;
				}
			}
		} while (count != 0); // 残りのビットがなくなるまでループ
	}

	// 残りのバイトを出力（ストリームの最後に一度だけ呼ぶ）
	public void flush() throws IOException {
		// The byte in use goes out too, its unused bits left zero. Sub-blocks end with a
		// zero-length block.
		int count = this.bitsLeft < 8 ? this.bufferPos + 1 : this.bufferPos;
		// When nothing is pending, no length byte is written, and only the terminator follows.
		if (this.subBlocks && count > 0) {
			this.out.write(count); // サブブロック長
		}
		this.out.write(this.buffer, 0, count);
		if (this.subBlocks) {
			this.out.write(0); // ブロック終端
		}
	}

}
