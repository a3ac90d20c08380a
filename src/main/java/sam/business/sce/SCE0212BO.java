/*
 * Builds filled JasperReports prints of the IDM specification report for stock entries. For one
 * entry id it finds the specification's id, report file path and task name, loads the compiled
 * report from that path and adds one empty column per special field of the specification to the
 * entry query. It then copies each entry's special field values into those columns and fills the
 * report through a data source that gets this process's thread control. The list overload runs the
 * single-id version for each id and appends the pages of every later print to the first one.
 */
package sam.business.sce;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.business.kernel.IdmBO;
import sam.dao.cas.Aa291DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc021DAO;
import sam.dao.sce.Bc02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.types.ListResultSet;

public class SCE0212BO extends ProcessoMultitec {
	
	/**
	 * For ids [5, 7], the print built for 5 is kept as the result and the pages of 7's print are
	 * added after its own pages, in list order. A ValidacaoException from any id ends the whole
	 * merge, and a null or empty list is rejected before any report is built.
	 */
	public JasperPrint getDadosIDMEspecificacoes(List<Long> bc02ids) throws Exception {
		if (bc02ids != null && bc02ids.size() != 0) {
			JasperPrint jasperPrint = null;
			Iterator<Long> itIds = bc02ids.iterator();
			while (itIds.hasNext()) {
				JasperPrint introducao = this.getDadosIDMEspecificacoes(itIds.next());
				if (jasperPrint == null) { 
					jasperPrint = introducao;
				} else { // se já está montado o relatório, então é necessário juntar os demais
					Iterator itPaginas = introducao.getPages().iterator();
					while (itPaginas.hasNext()) {
						JRPrintPage page = (JRPrintPage) itPaginas.next();
						jasperPrint.addPage(page);
					}
				}
			}
			return jasperPrint;
		} else {
			throw new ValidacaoException("Não foram encontrados os lançamentos no estoque para imprimir idm de especificação.");
		}
	}
	
	public JasperPrint getDadosIDMEspecificacoes(Long bc02id) throws Exception {
		Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
		Bc021DAO bc021DAO = RootDAO.factory.getBc021DAO();
		Aa291DAO aa291DAO = RootDAO.factory.getAa291DAO();
		
		if (bc02id == null) {
			throw new ValidacaoException("Lançamento no estoque não encontrado para imprimir idm de especificação.");
		}
		
		Long aa29id = null;
		String aa29idm = null;
		String aa29tarefa = null;
		
		// Bc021DAO is asked first, and Bc02DAO only when it returns no row. Only the fallback
		// reports an entry whose item has no linked specification, naming the item by ab50codigo.
		// If both return nothing, aa29idm stays null and the check below fails with a null task
		// name.
		ListResultSet lista = bc021DAO.findDadosEspecificacao(bc02id);
		if (lista != null && lista.size() > 0) {
			aa29id = lista.getLong(0, "aa29id");
			aa29idm = lista.getString(0, "aa29idm");
			aa29tarefa = lista.getString(0, "aa29tarefa");
		} else {
			lista = bc02DAO.findDadosEspecificacao(bc02id);
			if (lista != null && lista.size() > 0) {
				aa29id = lista.getLong(0, "aa29id");
				aa29idm = lista.getString(0, "aa29idm");
				aa29tarefa = lista.getString(0, "aa29tarefa");
				
				if (aa29id == null) {
					throw new ValidacaoException("Item " + lista.getString(0, "ab50codigo") + " não possui especificação vinculada ao seu cadastro.");
				}
			}
		}
		
		if (aa29idm == null) {
			throw new ValidacaoException("A especificação " + aa29tarefa + " não possui Local/Nome do arquivo do relatório(IDM)");
		}
		
		// The stored value is used directly as a filesystem path, so a relative path is resolved
		// against the working directory of the running process.
		File fileIDM = new File(aa29idm);
		
		if (!fileIDM.exists()) {
			throw new ValidacaoException("Não existe o arquivo do relatório informado na especificação: " + aa29idm);
		}
		
		// SQL colunas especiais
		lista = aa291DAO.findNomeAndIdByAa29id(aa29id);
		StringBuilder colunasEspeciais = new StringBuilder();
		Map<Long, String> colunas = new HashMap<Long, String>();
		String nomecoluna = null;
		// Each special field adds ", null AS name" to the query, so fields X and Y give ", null AS
		// X, null AS Y", and records its id against that name. The stored name is placed into the
		// SQL exactly as returned.
		for (int i = 0; i < lista.size(); i++) {
			nomecoluna = lista.getString(i, "aa291nome");
			colunasEspeciais.append(", null AS " + nomecoluna);
			colunas.put(lista.getLong(i, "aa291id"), nomecoluna);
		}
		
		MultiMap mm = bc02DAO.findDadosIDMEspecificacoes(bc02id, colunasEspeciais.toString());
		
		if (mm == null || mm.size() == 0) {
			throw new ValidacaoException("Não foram localizados lançamentos para exibição.");
		} else {
			
			Map<Long, Map<Long, String>> mapCamposEspeciais = bc021DAO.findIdCampoAndValorByBc02ids(bc02id);
		
			if (mapCamposEspeciais != null) {
				// preenche dados Campos Especiais
				Map<Long, String> mapCamposEspeciaisById = null;
				for (int i = 0; i < mm.size(); i++) {
					// Values are looked up by each row's bc02id. Rows without values are skipped,
					// and field ids that are not in this specification's column map are ignored,
					// so those columns stay null.
					mapCamposEspeciaisById = mapCamposEspeciais.get(mm.getValorLong(i, "bc02id"));
					if (mapCamposEspeciaisById == null) {
						continue;
					}
					Set<Long> keySet = mapCamposEspeciaisById.keySet();
					for (Long aa291id : keySet) {
						nomecoluna = colunas.get(aa291id);
						if (nomecoluna == null) {
							continue;
						}
						mm.setValueAt(mapCamposEspeciaisById.get(aa291id), i, nomecoluna);
					}
				}
			}
			
			IdmBO idmBO = ProcessoMultitec.factory.getIdmBO();
			
			// carregar o arquivo de configuração do relatório
			JasperReport jasperReport = (JasperReport) JRLoader.loadObject(fileIDM);
			MultiMapDataSet mmDataSet = new MultiMapDataSet(mm);
			// Runs before the fill and gets the same data set that the data source below reads.
			idmBO.configuraCamposEspeciais(jasperReport, mmDataSet);
			Map<String, Object> params = new HashMap<String, Object>();
			// SUBREPORT_DIR is the canonical directory of the IDM file with a trailing separator,
			// so a template that builds subreport paths from it looks next to the main report
			// file.
			params.put("SUBREPORT_DIR", fileIDM.getAbsoluteFile().getParentFile().getCanonicalPath() + File.separator);
			
			JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, params, new MultitecDataSource(mmDataSet, super.getControleThread()));
			jasperPrint.setProperty("IDM", "true");
			return jasperPrint;
		}
	}

}
