package sam.business.cgs;

import sam.dao.cgs.Ab91DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import cadastro.Ab91;

/** 
 * Descrição:   Executar os processos de negócios relacionados com o preenchimento das Tabelas de Contribuição.
 */
public class Ab91BO extends ProcessoMultitec
{

	// Atributos
	private Ab91DAO ab91Dao;

	// Métodos
	public Ab91BO() 
	{
		// Geração da instância de Ab91DAO
		ab91Dao = RootDAO.factory.getAb91DAO();
	}
	
	
	/** 
	 * Descrição:	Retorna os valor teto calculado para esta tabela.
	 */
	private Decimal obterTetoInss(Ab91 ab91) throws ThreadCanceladaException, Exception, ValidacaoException
	{	
		// Verifica se a tabela passada é nula
		if(ab91 == null) return new Decimal(0);
		// The ceiling is the highest bracket with a nonzero limit, searched from 5 down to 0. A
		// table with only limits 0 to 2 filled returns limite2. Limit fields are expected to be
		// non-null.
		try 
		{
			// verifica se a faixa 5 está preenchida
			if (ab91.getAb91limite5().compareTo(0.0) != 0) return ab91.getAb91limite5();
			
			// verifica se a faixa 4 está preenchida
			if (ab91.getAb91limite4().compareTo(0.0) != 0) return ab91.getAb91limite4();
			
			// verifica se a faixa 3 está preenchida
			if (ab91.getAb91limite3().compareTo(0.0) != 0) return ab91.getAb91limite3();

			// verifica se a faixa 2 está preenchida
			if (ab91.getAb91limite2().compareTo(0.0) != 0) return ab91.getAb91limite2();

			// verifica se a faixa 1 está preenchida
			if (ab91.getAb91limite1().compareTo(0.0) != 0) return ab91.getAb91limite1();

			// retorna a faixa 0
			return ab91.getAb91limite0();
		} 
		catch (Exception e) 
		{
			// Errors, including a null limit, propagate unchanged.
			throw e;
		}	
	}
	/** 
	 * Descrição:	Retorna o valor da configuração existente através do código passado como parâmetros.
	 */
	public Decimal obterTetoInss(String inssTeto) throws Exception, ValidacaoException, ThreadCanceladaException
	{
		// Retorna o Decimal chamando o método sobreposto.
		return this.obterTetoInss(ab91Dao.findByUniqueKey(inssTeto));
	}
	/** 
	 * Descrição:	Retorna o valor da configuração existente através do id da tabela passado como parâmetro.
	 */
	public Decimal obterTetoInss(Long id) throws Exception, ValidacaoException, ThreadCanceladaException 
	{   
		// Retorna o Decimal chamando o método sobreposto.
		return this.obterTetoInss(ab91Dao.get(id,false));
	}
	/** 
	 * Descrição:	Aplica a tabela de INSS no salário recebido como parâmetro e retorna o valor da contribuição 
	 * 			    utilizando a tabela passada.
	 */
	public Decimal aplicarTabelaINSS(Decimal salario, Ab91 tabelaAplicar) throws Exception, ValidacaoException, ThreadCanceladaException
	{
		// Declaração de variáveis.
		Decimal inss = new Decimal(0); 
		
		// Verifica se o salário é menor ou igual a zero.
		if (salario.compareTo(0.0) <= 0) return inss;
		
		// Verifica se existe tabela.
		if (tabelaAplicar != null) 
		{	
			// Declaração de variáveis.
			Decimal taxa = new Decimal(0);
			
			// Limita o salário de contribuição ao teto da tabela
			Decimal teto = this.obterTetoInss(tabelaAplicar);
			if (salario.compareTo(teto) > 0) salario = teto;
			
			// Aplica as regras para cálculo do INSS
			if (salario.compareTo(tabelaAplicar.getAb91limite0()) <= 0) taxa = tabelaAplicar.getAb91taxa0(); 
			else 
			if (salario.compareTo(tabelaAplicar.getAb91limite1()) <= 0) taxa = tabelaAplicar.getAb91taxa1();  
			else
			if (salario.compareTo(tabelaAplicar.getAb91limite2()) <= 0) taxa = tabelaAplicar.getAb91taxa2();  
			else
			if (salario.compareTo(tabelaAplicar.getAb91limite3()) <= 0) taxa = tabelaAplicar.getAb91taxa3();  
			else
			if (salario.compareTo(tabelaAplicar.getAb91limite4()) <= 0) taxa = tabelaAplicar.getAb91taxa4();  
			else
			if (salario.compareTo(tabelaAplicar.getAb91limite5()) <= 0) taxa = tabelaAplicar.getAb91taxa5();  
			
			// Retorna o valor da contribuição
			inss = salario.multiply(taxa.divide(100.0)); 			
		}
		
		// Retorna a contribuição
		return inss;
	}
	
	/** 
	 * Descrição:	Retorna o valor do salário família conforme a quantidade de filhos registrados
	 * 			    e a faixa de rendimento da tabela passada.
	 */
	public Decimal obterSalarioFamilia(Integer filhosRegistrados, Decimal rendimentoBruto, Ab91 tabelaAplicar) throws Exception, ValidacaoException, ThreadCanceladaException
	{
		// Declaração de variáveis.
		Decimal salarioFamilia = new Decimal(0);
		
		// Verifica se o rendimento é menor ou igual a zero.
		if (rendimentoBruto.compareTo(0.0) <= 0) return salarioFamilia;
		
		// Verifica se existe tabela.
		if (tabelaAplicar != null) 
		{	
			// Declaração de variáveis.
			Decimal valorCota = new Decimal(0);
			
			// Aplica as regras para cálculo da cota do salário família
			if (rendimentoBruto.compareTo(tabelaAplicar.getAb91limsf0()) <= 0) valorCota = tabelaAplicar.getAb91vlrsf0(); 
			else 
			if (rendimentoBruto.compareTo(tabelaAplicar.getAb91limsf1()) <= 0) valorCota = tabelaAplicar.getAb91vlrsf1();  
			
			// Calcula o valor do salário família
			salarioFamilia = valorCota.multiply(filhosRegistrados.intValue()).round(2); 
		}
		
		// Retorna o salário família
		return salarioFamilia;
	}
}
