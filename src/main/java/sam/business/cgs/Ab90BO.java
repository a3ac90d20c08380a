package sam.business.cgs;

import sam.dao.cgs.Ab90DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import cadastro.Ab90;

/** 
 * Descrição:   Executar os processos de negócios relacionados com a Tabela do Imposto de Renda.
 */
public class Ab90BO extends ProcessoMultitec
{
	/** 
	 * Descrição:	Retorna o valor do imposto de renda aplicado sobre o valor passado como parâmetro, considerando a quantidade 
	 * 			    de dependentes e a tabela do IR selecionada.
	 */
	public Decimal aplicarTabelaIR(Decimal valorBruto, Integer qtdeDependentes, Long ab90id) throws Exception, ValidacaoException, ThreadCanceladaException
	{
		// Declaração de variáveis
		Ab90DAO ab90dao = RootDAO.factory.getAb90DAO(); 
		Decimal ir = new Decimal(0);

		// Verifica se o valor passado é maior que zero
		if (valorBruto.compareTo(0.0) <= 0) // Se for menor ou igual a zero
		{
			// Zero or negative amounts return zero without loading the table.
			return ir; // Retorna o IR ZERO			
		}
		
		// Recupera a tabela
		Ab90 objetoTaxa = ab90dao.get(ab90id, false);

		// Limite de dispensa do IR
		Decimal limite = new Decimal(0);

		// Verifica se a tabela existe
		if (objetoTaxa != null)
		{
			// Atribui o limite
			limite = objetoTaxa.getAb90limirdisp(); 
			
			// Deduz das dependentes
			Decimal valorBase = valorBruto.subtract(new Decimal(qtdeDependentes.intValue()).multiply(objetoTaxa.getAb90vlrdep())).round(2);

			// Declaração de variáveis
			Decimal taxa = new Decimal(0);
			// If no table is found, or the base is above limite4, the rate and deduction stay zero
			// and the tax is zero.
			Decimal deducao = new Decimal(0);				

			// Recupera a taxa e a dedução a ser considerada
			if (valorBase.compareTo(objetoTaxa.getAb90limite0()) <= 0)
			{
				// The brackets are tested in order as upper bounds, each inclusive, so the limits
				// must ascend from 0 to 4.
				taxa = objetoTaxa.getAb90taxa0();
				deducao = objetoTaxa.getAb90deducao0();
			}
			else if (valorBase.compareTo(objetoTaxa.getAb90limite1()) <= 0)
			{
				taxa = objetoTaxa.getAb90taxa1();
				deducao = objetoTaxa.getAb90deducao1();
			}
			else if (valorBase.compareTo(objetoTaxa.getAb90limite2()) <= 0)
			{
				taxa = objetoTaxa.getAb90taxa2();
				deducao = objetoTaxa.getAb90deducao2();
			}
			else if (valorBase.compareTo(objetoTaxa.getAb90limite3()) <= 0)
			{
				taxa = objetoTaxa.getAb90taxa3();
				deducao = objetoTaxa.getAb90deducao3();
			}
			else if (valorBase.compareTo(objetoTaxa.getAb90limite4()) <= 0)
			{
				taxa = objetoTaxa.getAb90taxa4();
				deducao = objetoTaxa.getAb90deducao4();
			}

			// Calcula o IR
					
			ir = valorBase.multiply(taxa).divide(new Decimal(100), Scale.ROUND_2);
			// The whole base times the rate, minus the bracket's deduction. For example, 3000 at
			// 15% with a deduction of 354.80 gives 450.00 - 354.80 = 95.20.
			ir = ir.subtract(deducao);
		}

		// Zera o IR se ele for menor que zero ou se não ultrapassar o limite.
		if (ir.compareTo(0.0) < 0 || ir.compareTo(limite) <= 0) ir = new Decimal(0);
		// Retorna o IR
		return ir;
	}
	
	/** 
	 * Descrição:	Retorna o valor do imposto de renda aplicado sobre o valor passado como parâmetro, considerando a quantidade 
	 * 			    de dependentes e a tabela do IR com o código informado.
	 */
	public Decimal aplicarTabelaIR(Decimal valor, Integer dependentes, String codigoTabela) throws Exception, ValidacaoException, ThreadCanceladaException
	{
		// Declaração de variáveis
		Ab90DAO ab90Dao = RootDAO.factory.getAb90DAO();
		// Recupera o objeto.
		Ab90 taxaIR = ab90Dao.findByUniqueKey(codigoTabela);

		// An unknown table code gives zero tax, not an error.
		if (taxaIR == null)
			return new Decimal(0);
		else
			return aplicarTabelaIR(valor,dependentes,taxaIR.getAb90id());
	}
}
