package br.com.multitec.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the maker's utility library (not served by any registry): compresses and
 * decompresses byte arrays with GZIP from java.util.zip; each undoes the other.
 */
public class ZIPUtils {

	public static byte[] compress(byte[] dados) throws IOException {
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		try (GZIPOutputStream gz = new GZIPOutputStream(saida)) {
			gz.write(dados);
		}
		return saida.toByteArray();
	}

	public static byte[] decompress(byte[] dados) throws IOException {
		try (GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(dados))) {
			return gz.readAllBytes();
		}
	}
}
