/*
 * Writes a PNG byte stream. The constructor emits the 8-byte signature, and then each writeChunk
 * call frames one chunk as a big-endian length, four type bytes, the data, and a CRC-32 over type
 * and data. The CRC table is built on the first updateCrc call and kept in a static field shared
 * by every instance. No chunk order is checked here, so callers write chunks in the sequence they
 * need.
 */
package image.png.encoder;

import java.io.IOException;
import java.io.OutputStream;

import image.png.util.FourccBytes;

// PNG のチャンク単位書き出しを担当するユーティリティ
public class PngWriter {

	// CRC テーブル（初回利用時に生成）
	public static int[] crcTable;

	// 更新された CRC 値を計算
	public static int updateCrc(int crc, byte[] bytes, int offset, int length) {
		int c = crc;
		// The table is built once. Entry n is byte n after eight shift-and-xor rounds.
		if (crcTable == null) {
			int[] table = new int[256];
			for (int n = 0; n < 256; n++) {
				int value = n;
				for (int k = 0; k < 8; k++) {
					if ((value & 1) != 0) {
						value = 0xEDB88320 ^ (value >>> 1); // IEEE 802.3 CRC-32 多項式
					} else {
						value = value >>> 1;
					}
				}
				table[n] = value;
			}
			crcTable = table;
		}
		for (int i = 0; i < length; i++) {
			// Each step folds in one byte: the low 8 bits of c xor that byte pick a table entry,
			// and the rest of c moves down 8 bits. The caller supplies the start value and any
			// final inversion.
			c = crcTable[(c ^ bytes[i + offset]) & 0xFF] ^ (c >>> 8); // テーブル駆動 CRC 計算
		}
		return c;
	}

	// 以大端方式写出 32 位整数
	public static void writeInt(int value, OutputStream stream) throws IOException {
		// OutputStream.write keeps only the low 8 bits, so 13 goes out as 00 00 00 0D.
		stream.write((byte)(value >> 24)); // 高位バイト
		stream.write((byte)(value >> 16));
		stream.write((byte)(value >> 8));
		stream.write((byte)(value)); // 低位バイト
	}

	// PNG 用ヘッダーシグネチャとチャンクタイプ定数
	public static final byte[] SIGNATURE = new byte[] {
		(byte)0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A
	};

	public static final byte[] TYPE_IHDR = FourccBytes.toBytes("IHDR");
	public static final byte[] TYPE_PLTE = FourccBytes.toBytes("PLTE");
	public static final byte[] TYPE_IDAT = FourccBytes.toBytes("IDAT");
	public static final byte[] TYPE_IEND = FourccBytes.toBytes("IEND");
	public static final byte[] TYPE_ICCP = FourccBytes.toBytes("iCCP");

	// 書き出し先ストリーム
	public OutputStream out;

	// コンストラクタ: シグネチャを書き出す
	public PngWriter(OutputStream out) throws IOException {
		this.out = out;
		out.write(SIGNATURE);
	}

	// チャンクを書き出す（長さ、タイプ、データ、CRC）
	public void writeChunk(byte[] type, byte[] data) throws IOException {
		writeInt(data.length, out); // チャンクデータ長
		out.write(type, 0, 4); // タイプ (4 バイト)
		out.write(data); // データ本体
		// CRC計算: typeとdataに対して
		int crc = updateCrc(0xFFFFFFFF, type, 0, type.length);
		crc = ~updateCrc(crc, data, 0, data.length);
		writeInt(crc, out);
	}

}
