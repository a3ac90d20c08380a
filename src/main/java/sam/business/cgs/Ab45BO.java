package sam.business.cgs;

import sam.dao.cgs.Ab4511DAO;
import sam.dao.cgs.Ab451DAO;
import sam.dao.cgs.Ab452DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import cadastro.Ab45;
import cadastro.Ab451;
import cadastro.Ab4511;
import cadastro.Ab452;

public class Ab45BO extends ProcessoMultitec {

	private Ab452DAO ab452Dao = RootDAO.factory.getAb452DAO();
	
	private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();
	
	private Ab4511DAO ab4511Dao = RootDAO.factory.getAb4511DAO();
		
	/**
	 * Método responsável por selecionar a combinação que será usada para 
	 * a base passada. Caso exista uma combinação específica, essa se prevalece
	 * em relação ao padrão genérico cadastrado.
	 */
	public Ab452 selecionarCombinacaoRetorno(
		Ab45 contaBancaria, 
		String grupo, 
		String carteira, 
		String docExo, 
		String ab07, 
		String ab44) {
		
		// Composição da combinação específica.
		String combinacaoEspecifica = grupo;
		
		// Each enabled factor adds ";" and its value, null as empty, e.g. group "G" with wallet
		// and motive on gives "G;;M1" for a null wallet and motive M1.
		if (contaBancaria.getAb45carteira() == 1) {
			combinacaoEspecifica += ";" + (carteira == null ? "" : carteira);
		}
		
		if (contaBancaria.getAb45tipodoc() == 1) {
			combinacaoEspecifica += ";" + (docExo == null ? "" : docExo);
		}

		if (contaBancaria.getAb45motivo() == 1) {
			combinacaoEspecifica += ";" + (ab07 == null ? "" : ab07);
		}
		
		if (contaBancaria.getAb45operacao() == 1) {
			combinacaoEspecifica += ";" + (ab44 == null ? "" : ab44);
		}
		
		Ab452 combinacao = ab452Dao.findByUniqueKey(
				contaBancaria.getAb45id(), 
				combinacaoEspecifica
		);
		
		// Caso não seja encontrada a combinação específica, retorna a padrão genérica.
		if (combinacao == null) {
			// Falls back to the combination keyed by the group alone; null when neither exists.
			combinacao = ab452Dao.findByUniqueKey(
					contaBancaria.getAb45id(), 
					grupo
			);
		}
		
		return combinacao;
		
	}
	
	/**
	 * Retorna a descrição do valor correspondente ao conteúdo do parâmetro.
	 */
	public String buscarConteudoParametro(Ab45 contaBancaria, Integer fatorId, Integer ab07, boolean tipo) {
		
		// Lookup uses 0 as the last key part in both overloads.
		Ab451 parametro = ab451Dao.findByUniqueKey(
				contaBancaria.getAb45id(), 
				fatorId, 
				ab07, 
				0
		);
		
		Ab4511 valorParametro = null;
		
		if (parametro != null) {
			valorParametro = ab4511Dao.findByUniqueKey(
					parametro.getAb451id(), 
					parametro.getAb451conteudo()
			);
		}
		
		// Returns the description of the value matching the stored content, or null when either
		// record is missing.
		return valorParametro == null ? null : valorParametro.getAb4511descr();
		
	}
	
	/**
	 * Retorna o conteúdo do parâmetro.
	 */
	public String buscarConteudoParametro(Ab45 contaBancaria, Integer fatorId, Integer ab07) {
		
		Ab451 parametro = ab451Dao.findByUniqueKey(
				contaBancaria.getAb45id(), 
				fatorId, 
				ab07, 
				0
		);

		return parametro == null ? null : parametro.getAb451conteudo();
		
	}
	
}
