package image.png.encoder;

import java.io.IOException;
import java.io.OutputStream;

// LZW 圧縮を行うクラス
public class LzwEncoder {

	public BitWriter bitWriter; // ビット単位の書き込みを担当
	public LzwDictionary dictionary; // 辞書を保持

	public int clearCode; // クリアコード
	public int endCode; // エンドコード
	public int codeSize; // 現在のコードサイズ
	public int maxCode; // 現在の codeSize で使える最大コード

	/**
	 * Holds the pending string across encode calls.
	 */
	public short prefix; // 現在処理中の prefix

	public LzwEncoder(OutputStream out, int colorBits, boolean early) throws IOException {
		// early packs bits MSB-first with no length bytes. Otherwise bits are packed LSB-first in
		// 255-byte sub-blocks.
		this.bitWriter = new BitWriter(out, !early); // ビットライタを初期化
		this.clearCode = 1 << colorBits; // クリアコードは colorBits に応じて決まる
		this.endCode = this.clearCode + 1; // エンドコードはクリアコードの次
		this.codeSize = colorBits + 1; // 初期コードサイズは colorBits + 1
		// For colorBits 8: clear is 256, end is 257, width is 9, and maxCode is 511, or 510 with
		// early.
		this.maxCode = (1 << this.codeSize) - 1; // 初期の maxCode
		if (early) {
			this.maxCode--; // 早期変化のため 1 減らす
		}
		this.prefix = -1; // 初期 prefix
		this.dictionary = new LzwDictionary();
		this.dictionary.reset(colorBits); // 辞書を初期化
		this.bitWriter.write(this.clearCode, this.codeSize); // 最初にクリアコードを出力
	}

	// バイト列をエンコードして出力
	public void encode(byte[] data, int offset, int length) throws IOException {
		int end = offset + length;

		// 各バイトを順にエンコード
		for (int i = offset; i < end; ++ i) {
			byte suffix = data[i];
			// 現在の文字列が辞書に存在するか確認
			short code;
			if (prefix != -1) {
				// Must hash and probe exactly as LzwDictionary.add does, or stored strings are not
				// found.
				int hash = ((((short)(suffix << 8)) ^ prefix) & 0xFFFF) % 9973;
				while (true) {
					short entry = dictionary.hashTable[hash];
					if (entry == -1) {
						code = -1;
						break;
					}
					if (dictionary.prefixes[entry] == prefix && dictionary.suffixes[entry] == suffix) {
						code = entry;
						break;
					}
					hash += 2039;
					hash %= 9973;
				}
			} else {
				// A lone byte is its own root code, so every input byte must be below 1 <<
				// colorBits.
				code = (short)(suffix & 0xFF);
			}
			if (code != -1) {
				prefix = code; // 存在すれば prefix を拡張
			} else {
				bitWriter.write(prefix, codeSize); // 現在のprefixを出力
				// 辞書に新しいエントリを追加し、上限を超えたらコードサイズを調整
				if (dictionary.add(prefix, suffix) > maxCode) {
					boolean early = maxCode != (1 << codeSize) - 1;
					if (codeSize == 12) {
						// コードサイズが12bitに達した場合、クリアコードを出力して辞書をリセット
						bitWriter.write(clearCode, codeSize);
						int colorBits = Integer.numberOfTrailingZeros(clearCode);
						dictionary.reset(colorBits);
						codeSize = colorBits + 1;
					} else {
						++ codeSize; // コードサイズを増やす
					}
					// 新しいコードサイズに合わせたmaxCodeを計算
					maxCode = (1 << codeSize) - 1;
					if (early) {
						-- maxCode; // 1 引く
					}
				}
				prefix = (short)(suffix & 0xFF); // 新しい prefix はそのバイト
			}
		}
	}

	// 残りの prefix とエンドコードを出力してストリームを終える
	public void finish() throws IOException {
		if (prefix != -1) {
			bitWriter.write(prefix, codeSize); // 現在のprefixを出力
			// The decoder adds one more entry on reading that code, so it may read the end code
			// one bit wider.
			if (dictionary.nextCode > maxCode && codeSize < 12) ++ codeSize;
		}
		bitWriter.write(endCode, codeSize); // エンドコードを出力
		bitWriter.flush();
	}

}
