package sam.business.cgs;

import sam.dao.cgs.Ab041DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecException;
import sam.kernel.exceptions.ValidacaoException;
import sam.vo.cadastro.Aa65;
import cadastro.Ab041;
import cadastro.Ab601;

/** 
 * Descrição:   Fica responsável por executar as regras de negócio relacionadas com parâmetros para cálculo do Item da Tabela de Preço.
 */
public class Ab601BO extends ProcessoMultitec
{
	/** 
	 * Descrição:   Fica responsável por executar a fórmula de Item Tabela de Preço 
	 * 			     passando como parâmetros a empresa ativa e o item da tabela de preço.
	 */
	public void executarFormulaItemTabelaPreco(Ab041 formula, Ab601 commissionTableItem) throws Exception, ValidacaoException
	{
		// A null formula is a silent no-op. No formula runs and nothing is thrown.
		try
		{   
			// Verifica se a formula é nula
			if (formula == null) return;
	
			// Declaração do DAO
			Ab041DAO ab041Dao = RootDAO.factory.getAb041DAO(); 
	
			// Atribuição de valores
			Aa65 company = super.getVariaveisDoSistema().getEmpresaAtiva();
			
			// Executa a formula
			ProcessoMultitec.factory.getFormulaBO().executaFormula(
				11, // Tipo da formula (Item da Tabela de Preço)
				ab041Dao.findNomeById(formula.getAb041id()), // Nome da formula 
				company, // Empresa
				commissionTableItem); // Parametro
		} 
		catch (ValidacaoException vException)
		{ 
	    	// A validation raised inside the formula keeps its text, with a prefix saying it came
	    	// from the formula. This catch must stay before the generic one, or validations would
	    	// be wrapped as errors.
	    	throw new ValidacaoException("Validação contida na fórmula.\n" + vException.getMessage());	    	
		}
		catch (Exception e)
		{ 
			// Every other failure is wrapped with the original exception as its cause.
			throw new MultitecException("Erro ao executar fórmula de Item da Tabela de Preço.", e);
		}   
	}	
}
