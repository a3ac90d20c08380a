/*
 * Builds a filled JasperReports print for sub-document data. It loads a compiled report from the
 * given path and wraps the Ba11DAO query result in an EditableDataSet. For each sub-report that
 * IdmBO finds, it adds a matching data set keyed on ba111id and records page counts in a shared
 * map, then fills the report. An empty or unknown sub-report type stops the build with
 * MultitecRuntimeException, and a fill with no pages raises ValidacaoException.
 */
package sam.business.spp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.business.kernel.IdmBO;
import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba11DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.types.ParametrosWhere;
import cadastro.Ab15;
import cadastro.Ab54;
import cadastro.Ab59;

public class SPP0320BO extends ProcessoMultitec 
{
	/**
	 * filtro and filtro1 reach every query. filtro2 goes only to the main Ba11 query and to the
	 * reserved-components query.
	 */
	public JasperPrint getDadosIDM(String caminhoRelatorio, ParametrosWhere filtro, ParametrosWhere filtro1, ParametrosWhere filtro2) throws Exception 
	{
		Ba11DAO ba11DAO = RootDAO.factory.getBa11DAO();
		IdmBO idmBO = ProcessoMultitec.factory.getIdmBO();

        File arquivo = new File(caminhoRelatorio);
        // JRLoader deserializes the file, so the path must point to a compiled report object; any
        // other object fails at this cast.
        JasperReport relatorio = (JasperReport)JRLoader.loadObject(arquivo);
        EditableDataSet dados = new EditableDataSet(ba11DAO.getDadosIdmSubOs(filtro, filtro1, filtro2));
        idmBO.configuraCamposEspeciais(relatorio, dados);
        
        // Maps each sub-report type name to an Integer, which is handed to
        // carregaMaiorQtdPaginasDosSubs as its last argument.
        Map subRelatorios = idmBO.localizaSubRelatorios(relatorio, arquivo);

        // A shared accumulator: every branch passes it to carregaMaiorQtdPaginasDosSubs, and
        // incluirNumeroUltimaPagina reads it after the loop.
        HashMap paginasPorSub = new HashMap();
   
        if (subRelatorios.size() > 0)
        	for (String tipo : (Set<String>)subRelatorios.keySet())
        	{
        		// Type names are matched ignoring case. Each branch names its own key column, and
        		// the sub data set is joined to the main rows where ba111id equals that column,
        		// for example ba1112subdoc for Componentes.
        		if (tipo.equalsIgnoreCase("Componentes"))
        		{
	        		MultiMap dadosSub = new MultiMap(RootDAO.factory.getBa1112DAO().getDadosIdmSubOs(filtro, filtro1));
	        		idmBO.carregaMaiorQtdPaginasDosSubs(dadosSub, "ba1112subdoc", paginasPorSub, (Integer)subRelatorios.get(tipo));
	        		dados.addSubDataSet(new MultiMapDataSet(dadosSub), "dsComponentes", "ba111id", "ba1112subdoc");	
        		}
        		else if (tipo.equalsIgnoreCase("SubProdutosEmProcesso"))
        		{
            		MultiMap dadosSub = new MultiMap(RootDAO.factory.getBa112DAO().getDadosIdmSubProdsEmProcesso(filtro, filtro1));
                    idmBO.carregaMaiorQtdPaginasDosSubs(dadosSub, "ba112sup", paginasPorSub, (Integer)subRelatorios.get(tipo));
            		dados.addSubDataSet(new MultiMapDataSet(dadosSub), "dsSubProdutosEmProcesso", "ba111id", "ba112sup");	
        		}
         		else if (tipo.equalsIgnoreCase("Atividades"))
        		{
            		MultiMap dadosSub = new MultiMap(RootDAO.factory.getBa1113DAO().getDadosIdmSubOs(filtro, filtro1));        			
    	        	idmBO.carregaMaiorQtdPaginasDosSubs(dadosSub, "ba1113subdoc", paginasPorSub, (Integer)subRelatorios.get(tipo));
            		dados.addSubDataSet(new MultiMapDataSet(dadosSub), "dsAtividades", "ba111id", "ba1113subdoc");	
        		}
        		else if (tipo.equalsIgnoreCase("Recursos"))
        		{
            		MultiMap dadosSub = new MultiMap(RootDAO.factory.getBa1114DAO().getDadosIdmSubOs(filtro, filtro1));        			
    	        	idmBO.carregaMaiorQtdPaginasDosSubs(dadosSub, "ba1114subdoc", paginasPorSub, (Integer)subRelatorios.get(tipo));
            		dados.addSubDataSet(new MultiMapDataSet(dadosSub), "dsRecursos", "ba111id", "ba1114subdoc");	
        		}           		
        		else if (tipo.equalsIgnoreCase("PedidosDocumentos"))
				{
					// This branch and the DocumentosProducao branch both key on ba101subdoc,
					// although their rows come from different DAOs.
					MultiMap dadosSub = new MultiMap(RootDAO.factory.getEa01DAO().getDadosIdmPedidosDocumentosSubOs(filtro, filtro1));
    	        	idmBO.carregaMaiorQtdPaginasDosSubs(dadosSub, "ba101subdoc", paginasPorSub, (Integer)subRelatorios.get(tipo));
            		dados.addSubDataSet(new MultiMapDataSet(dadosSub), "dsPedidosDocumentos", "ba111id", "ba101subdoc");
        		}
        		else if (tipo.equalsIgnoreCase("DocumentosProducao"))
        		{
        			MultiMap dadosSub = new MultiMap(RootDAO.factory.getBa10DAO().getDadosIdmDocumentosProducao(filtro, filtro1));
    	        	idmBO.carregaMaiorQtdPaginasDosSubs(dadosSub, "ba101subdoc", paginasPorSub, (Integer)subRelatorios.get(tipo));
            		dados.addSubDataSet(new MultiMapDataSet(dadosSub), "dsDocumentosProducao", "ba111id", "ba101subdoc");
        		}
        		else if (tipo.equalsIgnoreCase("ComponentesReservados"))
        		{
					// Unlike the other branches, this one needs the SPP parameters INIPRODRESENT,
					// SUBDOCTIPO and INIPRODRESSTAT. It resolves them only when the report
					// contains this sub-report, and any missing one stops the build with
					// ValidacaoException.
					String codigoParamRes = RootDAO.factory.getAb01DAO().findOneStringByCcp("INIPRODRESENT", "SPP");

					if (codigoParamRes == null)
						throw new ValidacaoException("Parâmetro INIPRODRESENT - SPP não cadastrado.");

					// The entry code is validated with 0, the same way the sub-document closing
					// process checks its own entry code.
					ProcessoMultitec.factory.getAb59BO().validarCodigoMovimentacao(codigoParamRes, 0);

					Ab59 movimento = RootDAO.factory.getAb59DAO().findByUniqueKey(codigoParamRes);

					if (movimento == null)
						throw new ValidacaoException("Código de movimentação " + codigoParamRes + " não encontrado.");

					Long idMovimento = movimento.getAb59id();

					String codigoTipo = RootDAO.factory.getAb01DAO().findOneStringByCcp("SUBDOCTIPO", "SPP");

					if (codigoTipo == null)
						throw new ValidacaoException("Parâmetro SUBDOCTIPO - SPP não encontrado.");

					Ab15 tipoDocumento = RootDAO.factory.getAb15DAO().findByUniqueKey(codigoTipo);

					if (tipoDocumento == null)
						throw new ValidacaoException("Tipo de documento " + codigoTipo + " não encontrado.");

					Long idTipoDocumento = tipoDocumento.getAb15id();

					String codigoStatus = RootDAO.factory.getAb01DAO().findOneStringByCcp("INIPRODRESSTAT", "SPP");
					
					if (codigoStatus == null)
						throw new ValidacaoException("Parâmetro INIPRODRESSTAT - SPP não encontrado.");

					Ab54 status = RootDAO.factory.getAb54DAO().findByUniqueKey(codigoStatus);
			
					if (status == null)
						throw new ValidacaoException("Status " + codigoStatus + " no Parâmetro INIPRODRESSTAT - SPP não encontrado.");

					MultiMap dadosSub = new MultiMap(RootDAO.factory.getBc02DAO().findComponentesReservados(status.getAb54id(), idMovimento, idTipoDocumento, filtro, filtro1, filtro2));
    	        	idmBO.carregaMaiorQtdPaginasDosSubs(dadosSub, "subdoc", paginasPorSub, (Integer)subRelatorios.get(tipo));
            		dados.addSubDataSet(new MultiMapDataSet(dadosSub), "dsComponentesReservados", "ba111id", "subdoc");        			
        		}
        		else if (tipo.length() == 0)
        		{
        			throw new MultitecRuntimeException("Erro ao localizar parâmetro \"Tipo\" no Sub-Relatório. Parâmetro inexistente");
        		}
        		else
        			throw new MultitecRuntimeException("Parâmetro tipo inválido: " + tipo);
        	}
		
        // The main data is keyed by the upper-case column BA111ID, while the sub data sets use
        // lower-case ba111id.
        idmBO.incluirNumeroUltimaPagina(dados, paginasPorSub, "BA111ID");
        
        Map parametros = new HashMap();
        // The canonical parent directory plus a separator lets sub-report paths be built by
        // concatenation. For example, a report at /reports/idm.jasper gives "/reports/".
        parametros.put("SUBREPORT_DIR", arquivo.getAbsoluteFile().getParentFile().getCanonicalPath() + File.separator);

        // The data source also receives the thread controller that ProcessoMultitec provides.
        JasperPrint impressao = JasperFillManager.fillReport(relatorio, parametros, new MultitecDataSource(dados, getControleThread()));
        
        // An empty fill is reported as a validation error, not returned as a blank print.
        if (impressao.getPages().size() == 0)
        	throw new ValidacaoException("Não foram encontrados registros para exibição.");

        return impressao;
	}
}
