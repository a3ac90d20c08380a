/*
 * Holds a file's bytes as a serializable value, storing the last four bytes apart from the rest
 * and joining them again when read, so addFile must run before getArquivo.
 */
package sam.vo;

import java.io.Serializable;

public class Atualizacao implements Serializable {
	
	// Os quatro ultimos bytes do arquivo sao guardados fora de "dados"
	// e recolocados no final por getArquivo().
	 
	private byte[] dados;
	private byte trailerByte1;
	private byte trailerByte2;		
	private byte trailerByte3;
	private byte trailerByte4;
	
	/**
	 * Needs at least four bytes; a 10-byte input leaves dados with bytes 0 to 5 and the trailer
	 * fields with bytes 6 to 9.
	 */
	public void addFile(byte[] arquivo) {
		byte[] tmp = new byte[arquivo.length-4];
		
		this.trailerByte1 = arquivo[arquivo.length -4];
		this.trailerByte2 = arquivo[arquivo.length -3];
		this.trailerByte3 = arquivo[arquivo.length -2];
		this.trailerByte4 = arquivo[arquivo.length -1];
		
		System.arraycopy(arquivo, 0, tmp, 0, tmp.length);
		
		this.dados = tmp;			
	}
	
	public byte[] getArquivo() {
		
		// Rebuilds the exact input of addFile in a new array, so changing the result leaves the
		// stored bytes untouched.
		byte[] buffer = new byte[this.dados.length + 4];
		System.arraycopy(this.dados, 0, buffer, 0, this.dados.length);
		
		buffer[this.dados.length] = this.trailerByte1;
		buffer[this.dados.length + 1] = this.trailerByte2;
		buffer[this.dados.length + 2] = this.trailerByte3;
		buffer[this.dados.length + 3] = this.trailerByte4;
		
		return buffer;
	}
	

}
