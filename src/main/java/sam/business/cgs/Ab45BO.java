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

	private Ab452DAO ruleCombinationDao = RootDAO.factory.getAb452DAO();
	
	private Ab451DAO ruleParameterDao = RootDAO.factory.getAb451DAO();
	
	private Ab4511DAO ruleParameterValueDao = RootDAO.factory.getAb4511DAO();
		
	/**
	 * Método responsável por selecionar a combinação que será usada para 
	 * a base passada. Caso exista uma combinação específica, essa se prevalece
	 * em relação ao padrão genérico cadastrado.
	 */
	public Ab452 selecionarCombinacaoRetorno(
		Ab45 rule, 
		String grupo, 
		String carteira, 
		String docExo, 
		String ab07, 
		String ab44) {
		
		// Composição da combinação específica.
		String combinacaoEspecifica = grupo;
		
		// Each enabled factor adds ";" and its value, null as empty, e.g. group "G" with wallet
		// and motive on gives "G;;M1" for a null wallet and motive M1.
		if (rule.getAb45carteira() == 1) {
			combinacaoEspecifica += ";" + (carteira == null ? "" : carteira);
		}
		
		if (rule.getAb45tipodoc() == 1) {
			combinacaoEspecifica += ";" + (docExo == null ? "" : docExo);
		}

		if (rule.getAb45motivo() == 1) {
			combinacaoEspecifica += ";" + (ab07 == null ? "" : ab07);
		}
		
		if (rule.getAb45operacao() == 1) {
			combinacaoEspecifica += ";" + (ab44 == null ? "" : ab44);
		}
		
		Ab452 ruleCombination = ruleCombinationDao.findByUniqueKey(
				rule.getAb45id(), 
				combinacaoEspecifica
		);
		
		// Caso não seja encontrada a combinação específica, retorna a padrão genérica.
		if (ruleCombination == null) {
			// Falls back to the combination keyed by the group alone; null when neither exists.
			ruleCombination = ruleCombinationDao.findByUniqueKey(
					rule.getAb45id(), 
					grupo
			);
		}
		
		return ruleCombination;
		
	}
	
	/**
	 * Retorna a descrição do valor correspondente ao conteúdo do parâmetro.
	 */
	public String buscarConteudoParametro(Ab45 rule, Integer fatorId, Integer ab07, boolean tipo) {
		
		// Lookup uses 0 as the last key part in both overloads.
		Ab451 ruleParameter = ruleParameterDao.findByUniqueKey(
				rule.getAb45id(), 
				fatorId, 
				ab07, 
				0
		);
		
		Ab4511 ruleParameterValue = null;
		
		if (ruleParameter != null) {
			ruleParameterValue = ruleParameterValueDao.findByUniqueKey(
					ruleParameter.getAb451id(), 
					ruleParameter.getAb451conteudo()
			);
		}
		
		// Returns the description of the value matching the stored content, or null when either
		// record is missing.
		return ruleParameterValue == null ? null : ruleParameterValue.getAb4511descr();
		
	}
	
	/**
	 * Retorna o conteúdo do parâmetro.
	 */
	public String buscarConteudoParametro(Ab45 rule, Integer fatorId, Integer ab07) {
		
		Ab451 ruleParameter = ruleParameterDao.findByUniqueKey(
				rule.getAb45id(), 
				fatorId, 
				ab07, 
				0
		);

		return ruleParameter == null ? null : ruleParameter.getAb451conteudo();
		
	}
	
}
