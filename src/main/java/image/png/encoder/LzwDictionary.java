package image.png.encoder;

// LZW アルゴリズムで使用する辞書を表すクラス
public class LzwDictionary {

	public byte[] suffixes; // 各コードの suffix（カラムインデックス）
	public short[] prefixes; // 各コードの prefix（前のコード）
	public int[] lengths; // 各コードが表す文字列の長さ
	public short nextCode; // 次に割り当てられるコード

	public short[] hashTable; // ハッシュテーブル

	public LzwDictionary() {
		suffixes = new byte[4096]; // 12-bit コードなので最大 4096 エントリ
		prefixes = new short[4096];
		lengths = new int[4096];
		// 9973 is prime, so stepping by 2039 visits every slot and always reaches a free one.
		hashTable = new short[9973]; // ハッシュテーブルのサイズ (素数)
	}

	// 新しいコードを辞書に追加
	public int add(short prefix, byte suffix) {
		if (nextCode >= 4096) return 0xFFFF; // 12-bit コードの上限を超えた場合
		// Example: prefix 5 with suffix 0x41 gives 0x4105 = 16645, which lands in slot 6672. The
		// mask keeps the hash non-negative.
		int hash = (((short)(suffix << 8)) ^ prefix) & 0xFFFF; // 8-bit シフトによるハッシュ
		hash %= 9973; // ハッシュテーブルサイズに合わせて剰余

		// 競合処理（固定ステップで空きを探索）
		while (hashTable[hash] != -1) {
			hash += 2039; // ステップ値
			hash %= 9973;
		}

		// 新しいエントリの登録
		int index = nextCode ++;
		hashTable[hash] = (short)index;
		suffixes[index] = suffix;

		if (prefix == -1) {
			prefixes[index] = -1; // ルートエントリ
			lengths[index] = 1; // 1つの物は長さ1
		} else {
			prefixes[index] = prefix; // 前のコードを指す
			lengths[index] = lengths[prefix] + 1; // 長さを計算
		}

		return index;
	}

	// 辞書を指定のコードサイズで初期化
	public void reset(int colorBits) {
		nextCode = 0; // コードの割り当てを 0 に戻す

		// ハッシュテーブルをクリア
		for (int i = 0; i < 9973; ++ i) {
			// -1 marks a free slot. add depends on reset having run first.
			hashTable[i] = -1;
		}

		// Literal codes plus clear and end: colorBits 8 gives 258 root entries.
		int limit = (1 << colorBits) + 2; // 必要なコード数
		// 初期コードを登録
		for (int i = 0; i < limit; ++ i) {
			add((short)-1, (byte)i);
		}
	}

}
