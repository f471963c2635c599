/*
 * Builds tagged entries, each holding a tag, a type code, a count and big-endian value bytes, plus
 * a big-endian int writer. Each subclass constructor fixes the type code (2 text, 3 16-bit, 4
 * 32-bit, 5 pair, 7 raw bytes) and fills data. Every constructor leaves offset at zero.
 */
package image.png.encoder;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

// タグ付きエントリの表現と書き出し補助
public class PngChunks {

	// 以大端方式写出 32 位整数
	public static void writeInt(int value, OutputStream stream) throws IOException {
		// The masking gives the same four bytes as the byte casts in PngWriter.writeInt.
		stream.write((value >> 24) & 0xFF); // 高位字节
		stream.write((value >> 16) & 0xFF);
		stream.write((value >> 8) & 0xFF);
		stream.write(value & 0xFF); // 低位字节
	}

	// 通用 chunk 抽象：保存标签/类型/计数/数据
	public static abstract class Chunk {
		public int offset; // オフセット
		public byte[] data; // 数据
		public int tag, type, count; // タグ・タイプ・件数
		/**
		 * The first argument is stored as tag, the second as type and the third as count.
		 */
		public Chunk(int type, int imageType, int size) {
			this.tag = type; this.type = imageType; this.count = size;
		}

	}

	// 16-bit 整数配列チャンクを表す
	public static class ShortChunk extends Chunk {
		public ShortChunk(int description, int data) {
			// A single value is kept as two bytes, high first, so 0x1234 becomes 12 34. Bits above
			// 16 are dropped.
			super(description, 3, 1);
			this.data = new byte[2];
			this.data[0] = (byte)(data >> 8); // 上位バイト
			this.data[1] = (byte)(data); // 下位バイト
		}

		public ShortChunk(int description, int[] dataArray) {
			// count is the number of values, not bytes.
			super(description, 3, dataArray.length);
			data = new byte[dataArray.length * 2];
			int idx = 0;
			for (int d : dataArray) {
				data[idx++] = (byte)(d >> 8); // 上位バイト
				data[idx++] = (byte)(d); // 下位バイト
			}
		}

	}
	// 32-bit 整数チャンクを表す
	public static class IntChunk extends Chunk {
		// 1つの32bit整数値を保持するチャンク
		public IntChunk(int type, int value) {
			super(type, 4, 1);
			this.data = new byte[4];
			data[0] = (byte)(value >> 24);
			data[1] = (byte)(value >> 16);
			data[2] = (byte)(value >> 8);
			data[3] = (byte)(value);
		}
	}
	// 32ビット整数ペアを含むチャンク
	public static class IntPairChunk extends Chunk {
		public IntPairChunk(int description, int[] dataPairs) {
			super(description, 5, 1);
			// Only dataPairs[0] and dataPairs[1] are read. The one-element wrapper makes the loop
			// run exactly once, filling all 8 bytes under a count of 1.
			int[][] array = {dataPairs}; int index = 0;
			this.data = new byte[8];
			int length; int i;
			for (i = 0, length = 1; i < length; ++ i) {
				int[] element = array[i];
				data[index ++] = (byte)(element[0] >> 24);
				data[index ++] = (byte)(element[0] >> 16);
				data[index ++] = (byte)(element[0] >> 8);
				data[index ++] = (byte)(element[0]);
				data[index ++] = (byte)(element[1] >> 24);
				data[index ++] = (byte)(element[1] >> 16);
				data[index ++] = (byte)(element[1] >> 8);
				data[index ++] = (byte)(element[1]);
			}
		}
	}
	// 生データチャンク
	public static class DataChunk extends Chunk {
		public DataChunk(int description, byte[] dataBytes) {
			// count is the byte length. The array is stored as passed, so later changes to it show
			// through.
			super(description, 7, dataBytes.length);
			this.data = dataBytes;
		}
	}
	// タグ 273 固定の生データチャンク
	public static class RawChunk extends Chunk {
		public RawChunk(byte[] bytes) {
			// The count stays 1 whatever the length of bytes.
			super(0x111, 4, 1);
			this.data = bytes;
		}
	}
	// テキストチャンク（ASCII、末尾に 0 を付加）
	public static class TextChunk extends Chunk {
		public TextChunk(int type, String text) {
			// count includes a trailing zero byte, which the new array already holds. Characters
			// outside ASCII become '?'. For example, "ab" gives count 3 and data 61 62 00.
			super(type, 2, text.getBytes(StandardCharsets.US_ASCII).length + 1);
			byte[] textBytes = text.getBytes(StandardCharsets.US_ASCII);
			this.data = new byte[textBytes.length + 1];
			System.arraycopy(textBytes, 0, data, 0, textBytes.length);
		}
	}

}
