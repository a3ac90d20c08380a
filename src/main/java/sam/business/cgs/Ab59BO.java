package sam.business.cgs;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.util.Custom;
import sam.util.StringUtils;
import cadastro.Ab59;

/** 
 * Descrição:   Implementa as regras de negócio relacionadas ao código de movimentação.
 */
public class Ab59BO extends ProcessoMultitec 
{
	/**
	 * Descricao: Valida o código de movimentação a partir do código informado.
	 */
	@Custom(projeto = "ClienteNorte")
	public boolean validarCodigoMovimentacao(String codigoMovimentacao, Integer tipoOperacao) throws Exception, ValidacaoException
	{
		// Declaração de variáveis
		boolean valido = true;
		// This is null when no code matches. The overload below turns that null into a
		// ValidacaoException.
		Ab59 movementCode = RootDAO.factory.getAb59DAO().findByUniqueKey(codigoMovimentacao);
		
		valido = this.validarCodigoMovimentacao(movementCode, tipoOperacao);
		
		// Retorno do método
		return valido;
	}
	
	/** 
	 * Descrição:   Valida o código de movimentação.
	 */
	public boolean validarCodigoMovimentacao(Ab59 movementCode, Integer tipoOperacao) throws Exception, ValidacaoException
	{
		// Declaração de variáveis
		boolean valido = true;
					
		// A missing code is reported as a validation error. The method never returns false; any
		// failure always comes as an exception.
		if (movementCode == null) 
		{
			throw new ValidacaoException("Código de movimentação informado para efetuar o lançamento não cadastrado.");   				
		}

		// Only operation types 0 (entry) and 1 (exit) are checked against the code's movement. Any
		// other value passes without a check. A null tipoOperacao throws NullPointerException
		// here.
		if(tipoOperacao.equals(0)) // Se é uma entrada
		{ 
			// The movement stored on the code must equal the operation type itself, 0 or 1.
			if (!(movementCode.getAb59mov().equals(tipoOperacao))) // e o movimento não for de entrada
			{
				throw new ValidacaoException(
					"Código de movimentação " + StringUtils.ajustarCampo(movementCode.getAb59codigo(),2) + 
					" para efetuar o lançamento de Entrada inválido.");	
			}			
		}
		else  // Se é uma saída
		{
			if(tipoOperacao.equals(1))
			{
				if(!(movementCode.getAb59mov().equals(tipoOperacao))) //e o movimento não for de saída
				{
					throw new ValidacaoException(
						"Código de movimentação " + StringUtils.ajustarCampo(movementCode.getAb59codigo(),2) +
						" para efetuar o lançamento de Saída inválido.");			
				}
			}
		}
		
		// Retorno do método
		return valido;
	}	
}
