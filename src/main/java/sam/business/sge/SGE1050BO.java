/*
 * Fills the load analysis report. Four SGE parameters, CAMPOTOTAL1 to CAMPOTOTAL4, give the
 * numbers of the value fields to be shown. Each number is turned into a CAS parameter key that
 * gives the column's display name. Any missing parameter stops the method with a
 * ValidacaoException before any load is queried. The loads are then queried for the given code,
 * number range and date range with the four field numbers, and their occurrences and documents are
 * attached as sub-datasets keyed by ga10id. The four names go to the report as parameters.
 */
package sam.business.sge;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.util.StringUtils;

/**
 * Classe com as operações para o relatório de análise de cargas.
 * 
 */
public class SGE1050BO extends ProcessoMultitec 
{
	
	/**
	 * Método responsável por obter os dados das cargas e
	 * compor o relatório.
	 * 
	 * @return relatório preenchido
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorio(Long codigo, Integer numeroInicial, Integer numeroFinal,
		Date dataInicial, Date dataFinal, Integer filtro,
		Map<String, Object> parametros)
		throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados para o relatório");
		
		// Cancellation is checked only once here, before any parameter or query work starts.
		if ( isCancelado() )
		{
			throw new ThreadCanceladaException();
		}
		
		// obtendo os nomes dos campos previstos para o relatório
		// e os passando como parâmetros
		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		
		// campo 1
		Decimal campoTotal1 = ab01DAO.findOneDecimalByCcp("CAMPOTOTAL1", "SGE");
		if ( campoTotal1 == null ) 
		{
			throw new ValidacaoException("Parâmetro CAMPOTOTAL1 - SGE não encontrado.");
		}
		// intValue drops any fraction of the stored parameter; the number, adjusted to three
		// positions, is appended to "NOMEVALOR" to form the CAS key of the column name.
		String chaveNome1 = "NOMEVALOR" + StringUtils.ajustarCampo(campoTotal1.intValue(), 3);
		String nomeValor1 = ab01DAO.findOneStringByCcp(chaveNome1, "CAS");
		if ( nomeValor1 == null ) 
		{
			throw new ValidacaoException("Parâmetro "+ chaveNome1 + " - CAS não encontrado.");
		}
		
		// campo 2
		Decimal campoTotal2 = ab01DAO.findOneDecimalByCcp("CAMPOTOTAL2", "SGE");
		if ( campoTotal2 == null ) 
		{
			throw new ValidacaoException("Parâmetro CAMPOTOTAL2 - SGE não encontrado.");
		}
		String chaveNome2 = "NOMEVALOR" + StringUtils.ajustarCampo(campoTotal2.intValue(), 3);
		String nomeValor2 = ab01DAO.findOneStringByCcp(chaveNome2, "CAS");
		if ( nomeValor2 == null ) 
		{
			throw new ValidacaoException("Parâmetro "+ chaveNome2 + " - CAS não encontrado.");
		}
		
		// campo 3
		Decimal campoTotal3 = ab01DAO.findOneDecimalByCcp("CAMPOTOTAL3", "SGE");
		if ( campoTotal3 == null ) 
		{
			throw new ValidacaoException("Parâmetro CAMPOTOTAL3 - SGE não encontrado.");
		}
		String chaveNome3 = "NOMEVALOR" + StringUtils.ajustarCampo(campoTotal3.intValue(), 3);
		String nomeValor3 = ab01DAO.findOneStringByCcp(chaveNome3, "CAS");
		if ( nomeValor3 == null ) 
		{
			throw new ValidacaoException("Parâmetro "+ chaveNome3 + " - CAS não encontrado.");
		}
		
		// campo 4
		Decimal campoTotal4 = ab01DAO.findOneDecimalByCcp("CAMPOTOTAL4", "SGE");
		if ( campoTotal4 == null )
		{
			throw new ValidacaoException("Parâmetro CAMPOTOTAL4 - SGE não encontrado.");
		}
		String chaveNome4 = "NOMEVALOR" + StringUtils.ajustarCampo(campoTotal4.intValue(), 3);
		String nomeValor4 = ab01DAO.findOneStringByCcp(chaveNome4, "CAS");
		if ( nomeValor4 == null )
		{
			throw new ValidacaoException("Parâmetro "+ chaveNome4 + " - CAS não encontrado.");
		}
		
		// obtendo as cargas
		super.setMensagem("Obtendo as cargas");
		// The same four field numbers are passed to the query, so the values it returns match the
		// names looked up above.
		Query cargas = RootDAO.factory.getGa10DAO().getCargasBetweenNumeroBetweenData(codigo, 
			numeroInicial, numeroFinal, dataInicial, dataFinal, campoTotal1.intValue(), campoTotal2.intValue(), 
			campoTotal3.intValue(), campoTotal4.intValue(), filtro);
		SQLDataSet cargasDataSet = new SQLDataSet(cargas);
		
		// obtendo as ocorrências de cada carga
		super.setMensagem("Obtendo as ocorrências das cargas");
		Query ocorrencias = RootDAO.factory.getGa101DAO().getOcorrenciasCargasBetweenNumeroBetweenData(codigo,
			numeroInicial, numeroFinal, dataInicial, dataFinal);
		// The occurrence and document queries take the same code, number and date filters as the
		// load query. Their rows are attached to each load by matching ga10id, under the dataset
		// names the report uses for its subreports.
		cargasDataSet.addSubDataSet(new SQLDataSet(ocorrencias), "sge1050r1s2DS",
			"ga10id", "ga10id");
		
		// obtendo os documentos associados a cada carga
		super.setMensagem("Obtendo os documentos e suas ocorrências");
		Query documentos = RootDAO.factory.getGa102DAO().getDocsCargasBetweenNumeroBetweenData(codigo, 
			numeroInicial, numeroFinal, dataInicial, dataFinal);
		cargasDataSet.addSubDataSet(new SQLDataSet(documentos), "sge1050r1s1DS", 
			"ga10id", "ga10id");
		
		// inserindo os nomes dos campos como parâmetros
		parametros.put("NOME_VALOR1", nomeValor1);
		// These parameter names must match those declared in SGE1050R1.jasper for the column
		// headers to show.
		parametros.put("NOME_VALOR2", nomeValor2);
		parametros.put("NOME_VALOR3", nomeValor3);
		parametros.put("NOME_VALOR4", nomeValor4);
		
		return ReportUtils.fillReport(ReportUtils.getReport("SGE1050R1.jasper"), parametros, 
			new MultitecDataSource(cargasDataSet, getControleThread()));
	}
}
