/*
 * Holds start-up settings: an update root directory, whether updates go through the web, a
 * customization class name with its enable flag, and the list of database connections.
 */
package sam.kernel;

import java.util.ArrayList;
import java.util.List;

import sam.types.ConnectionBroken;

public class ConfiguracaoInicial {

	private String diretorioRaizAtualizacao;
	private boolean conectaWebParaAtualizar;
	private String classeInicializaCustomizacao;
	private boolean habilitaCustomizacao;
	private List<ConnectionBroken> conexoes;

	public List<ConnectionBroken> getConexoes() {
		return conexoes;
	}

	/**
	 * Keeps the caller's list itself, so later addToConexoes calls append to that same list.
	 */
	public void setConexoes(List<ConnectionBroken> conexoes) {
		this.conexoes = conexoes;
	}

	/**
	 * Creates the list on first use, so connections can be added before setConexoes is ever
	 * called; getConexoes returns null until one of the two has run.
	 */
	public void addToConexoes(ConnectionBroken broken) {
		if (conexoes == null) {
			conexoes = new ArrayList<ConnectionBroken>();
		}
		conexoes.add(broken);
	}

	public String getDiretorioRaizAtualizacao() {
		return diretorioRaizAtualizacao;
	}

	public void setDiretorioRaizAtualizacao(String diretorioRaizAtualizacao) {
		this.diretorioRaizAtualizacao = diretorioRaizAtualizacao;
	}

	public boolean isConectaWebParaAtualizar() {
		return conectaWebParaAtualizar;
	}

	public void setConectaWebParaAtualizar(boolean conectaWebParaAtualizar) {
		this.conectaWebParaAtualizar = conectaWebParaAtualizar;
	}

	public String getClasseInicializaCustomizacao() {
		return classeInicializaCustomizacao;
	}

	public void setClasseInicializaCustomizacao(String classeInicializaCustomizacao) {
		this.classeInicializaCustomizacao = classeInicializaCustomizacao;
	}

	public boolean isHabilitaCustomizacao() {
		return habilitaCustomizacao;
	}

	public void setHabilitaCustomizacao(boolean habilitaCustomizacao) {
		this.habilitaCustomizacao = habilitaCustomizacao;
	}

}
