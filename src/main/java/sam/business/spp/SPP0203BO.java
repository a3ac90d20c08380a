/*
 * Builds a filled Jasper report for one production document. It loads a compiled master report
 * from a file, wraps the document's data in an editable dataset and configures its special fields.
 * For each subreport the master declares, it attaches the matching child dataset by its type and
 * records page counts. It then fills the report against that data. An unknown or empty subreport
 * type, or a result with no pages, aborts with an exception.
 */
package sam.business.spp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.business.kernel.IdmBO;
import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.types.ParametrosWhere;

public class SPP0203BO extends ProcessoMultitec
{
	/**
	 * arquivoIDM is the path to a compiled report, which JRLoader deserializes. The same ba10id
	 * and param filter the master query and each child query.
	 */
	public JasperPrint getDadosIDM( String arquivoIDM, Long ba10id, ParametrosWhere param ) throws Exception
	{
		Ba10DAO dao = RootDAO.factory.getBa10DAO();
		IdmBO boIdm = ProcessoMultitec.factory.getIdmBO();
		
		final File jasperFileSub = new File( arquivoIDM );
		JasperReport masterReport = (JasperReport)JRLoader.loadObject( jasperFileSub );
		
		final Map< String, Object > parameters = new HashMap< String, Object >();
		
		EditableDataSet masterDataSet = new EditableDataSet( dao.getDadosIdmOs( ba10id, param ) );
		
		// Special fields are configured on the master dataset before any sub-datasets are
		// attached.
		boIdm.configuraCamposEspeciais( masterReport, masterDataSet );

		// The map links each subreport type to an integer, and that integer is passed to
		// carregaMaiorQtdPaginasDosSubs. map2 is shared across all types, so each type's call may
		// update the value stored for the same key.
		Map< String, Integer > map = boIdm.localizaSubRelatorios( masterReport, jasperFileSub );
		Map< Long, Integer > map2 = new HashMap<Long, Integer>();
		
		if(map.size() > 0){
			for( String tipo : map.keySet() ){
				// Types are matched ignoring case, so "processos" is accepted. Each child dataset
				// is joined to the master by the master's ba10id and the child's ba101docprod.
				if( tipo.equalsIgnoreCase("PROCESSOS" )){
					MultiMap mmProcessos = new MultiMap( RootDAO.factory.getBa101DAO().getDadosIdmOs( ba10id, param )  );
					boIdm.carregaMaiorQtdPaginasDosSubs( mmProcessos, "ba101docprod", map2, map.get( tipo ) );
					masterDataSet.addSubDataSet( new MultiMapDataSet( mmProcessos ), "dsProcessos", "ba10id", "ba101docprod" );
				}else if( tipo.equalsIgnoreCase("COMPONENTES") ){
					MultiMap mmComponentes = new MultiMap( RootDAO.factory.getBa1011DAO().getDadosIdmOs( ba10id, param ) );
					boIdm.carregaMaiorQtdPaginasDosSubs( mmComponentes, "ba101docprod", map2, map.get( tipo ) );
					masterDataSet.addSubDataSet( new MultiMapDataSet( mmComponentes ), "dsComponentes", "ba10id", "ba101docprod" );
				}else if( tipo.equalsIgnoreCase("ATIVIDADES") ){
					MultiMap mmAtividades = new MultiMap( RootDAO.factory.getBa1012DAO().getDadosIdmOs( ba10id, param ) );
					boIdm.carregaMaiorQtdPaginasDosSubs( mmAtividades, "ba101docprod", map2, map.get( tipo ) );
					masterDataSet.addSubDataSet( new MultiMapDataSet( mmAtividades ), "dsAtividades", "ba10id", "ba101docprod" );
				}else if( tipo.equalsIgnoreCase("RECURSOS") ){
					MultiMap mmRecursos = new MultiMap( RootDAO.factory.getBa1013DAO().getDadosIdmOs( ba10id, param ) );
					boIdm.carregaMaiorQtdPaginasDosSubs( mmRecursos, "ba101docprod", map2, map.get( tipo ) );
					masterDataSet.addSubDataSet( new MultiMapDataSet( mmRecursos ), "dsRecursos", "ba10id", "ba101docprod" );
				}else if( tipo.length() == 0 ) throw new MultitecRuntimeException( "Erro ao localizar parâmetro \"Tipo\" no Sub-Relatório. Parâmetro inexistente" );
				else throw new MultitecRuntimeException( "Parâmetro tipo inválido: " + tipo + ". Os valores permitidos são: PROCESSOS, COMPONENTES, ATIVIDADES ou RECURSOS" );
			}
		}
		
		// Writes the page values gathered in map2 into the master dataset, keyed by the BA10ID
		// field.
		boIdm.incluirNumeroUltimaPagina( masterDataSet, map2, "BA10ID" );
		
		// Gives subreport expressions the master file's canonical directory with a trailing
		// separator. For example, /rel/os.jasper yields /rel/.
		parameters.put( "SUBREPORT_DIR", jasperFileSub.getAbsoluteFile().getParentFile().getCanonicalPath()+File.separator );
		// The data source wraps the master dataset together with this process's thread control.
		JasperPrint print = JasperFillManager.fillReport( masterReport, parameters, new MultitecDataSource( masterDataSet, this.getControleThread() ) );
		
		// A fill that yields zero pages is reported as a validation error rather than returned
		// empty.
		if( print.getPages().size() == 0 ) throw new ValidacaoException( "Não foram encontrados registros para exibição." );

		return print;
	}
}
