/*
 * Builds a data-dictionary report for a list of systems, using the report file named by the
 * caller. It produces either main records with legend and index sub data sets, or one row per
 * table. A transaction is opened before any loading and closed in the finally block. Any exception
 * raised in the body, including a cancellation, leaves the method wrapped in a
 * MultitecRuntimeException.
 */
package sam.business.samdic;

import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cas.Aa12DAO;
import sam.dao.cas.Aa131DAO;
import sam.dao.cas.Aa13DAO;
import sam.dao.cas.Aa141DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa12;

public class SamDic03L1BO  extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(boolean porTabela, List<Long> idsSistemas, String nomeArquivo, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		Aa12DAO aa12DAO = null;
		Aa13DAO aa13DAO = null;
		Aa131DAO aa131DAO = null;
		Aa141DAO aa141DAO = null;

		Transaction trans = null;
		try{
			aa12DAO = RootDAO.factory.getAa12DAO();
			aa13DAO = RootDAO.factory.getAa13DAO();
			aa131DAO = RootDAO.factory.getAa131DAO();
			aa141DAO = RootDAO.factory.getAa141DAO();

			trans = super.openTransaction();

			super.setMensagem("Carregando dados para o relatorio");

			// Cancellation is checked once here before any query, and again for each table in the
			// table-list branch.
			if(isCancelado()){
				throw new ThreadCanceladaException();
			}
			if (porTabela){

				super.setMensagem("Carregando tabelas para geração");
				// The table ids are loaded once and reused by all three queries below.
				List<Long> idsTabelas = aa12DAO.findIdsTabelasBySistemas(idsSistemas);
				super.setMensagem("Carregando Registros principais");
				Query rs = aa13DAO.getRegistrosPrincipaisByIdsTabelas(idsTabelas);
				SQLDataSet dataSet = new SQLDataSet(rs);

				super.setMensagem("Carregando registros para o sub-relatório de legendas");
				rs = aa131DAO.getLegendasByIdsTabelas(idsTabelas);
				// Legends join each main record's aa13id to aa131campo, while the index sub data
				// set below joins aa12id to aa14tabela, so each main row is matched through both
				// of its id columns.
				dataSet.addSubDataSet(new SQLDataSet(rs), "aa131sub", "aa13id", "aa131campo");

				super.setMensagem("Carregando registros para o sub-relatório de Indices");
				rs = aa141DAO.getIndicesByIdsTabelas(idsTabelas);
				dataSet.addSubDataSet(new SQLDataSet(rs), "aa141sub","aa12id", "aa14tabela");

				return ReportUtils.fillReport(ReportUtils.getReport(nomeArquivo),
						parametros, new MultitecDataSource(dataSet,getControleThread()));
				


			} else {

				List<Aa12> list = RootDAO.factory.getAa12DAO().findByListaDeSistemas(idsSistemas);

				MultiMap mmap = new MultiMap("aa11codigo, aa11descr, aa12nome, aa12descr, aa12vercria, aa12requerec, aa12requerdn");
				for(Aa12 t : list){
					if (super.isCancelado()){
						throw new ThreadCanceladaException();
					}

					super.setMensagem("Gerando dados para a tabela "+t.getAa12nome());

					// Values follow the order of the MultiMap columns. A requerec or requerdn of 0
					// prints "N", and any other value, such as 1, prints "S".
					mmap.addRow(t.getAa11().getAa11codigo(), t.getAa11().getAa11descr(), t.getAa12nome(), 
							t.getAa12descr(), t.getAa24().getAa24numversao(), (t.getAa12requerec() == 0 ? "N" : "S"), (t.getAa12requerdn() == 0 ? "N" : "S"));
				}

				return ReportUtils.fillReport(ReportUtils.getReport(nomeArquivo),
						parametros, new MultitecDataSource( new MultiMapDataSet( mmap ),getControleThread()));
			}
		} catch(Exception e){
			throw new MultitecRuntimeException("Erro ao obter dados para o relatório", e);
		} finally{
			trans.close();
		}
	}
}
