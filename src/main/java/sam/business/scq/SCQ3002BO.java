/*
 * Fills the SCQ3002R1 report. It finds the ids of fichas matching the filters, builds a master
 * data set of those fichas, and attaches their specifications and stock directions as two sub data
 * sets keyed on bb10id. Cancellation is checked once, before any query runs.
 */
package sam.business.scq;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scq.Bb101DAO;
import sam.dao.scq.Bb102DAO;
import sam.dao.scq.Bb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCQ3002BO extends ProcessoMultitec
{
  public JasperPrint getDadosRelatorio(Integer fichaDe, Integer fichaAte, Date emissaoInicial, Date emissaoFinal, Integer[] status, ParametrosWhere param,
      ParametrosWhere entidadeParam, ParametrosWhere itemParam, boolean entrada, boolean saida, boolean saldo, boolean transferencia, Map<String, Object> parameters) throws Exception,
      ThreadCanceladaException
  {

    super.setMensagem("Obtendo dados de Fichas de Inspeção");

    if (isCancelado())
    {
      throw new ThreadCanceladaException();
    }

    Bb10DAO bb10DAO = RootDAO.factory.getBb10DAO();
    Bb101DAO bb101DAO = RootDAO.factory.getBb101DAO();
    Bb102DAO bb102DAO = RootDAO.factory.getBb102DAO();

    List ids = bb10DAO.findIdsBetweenFichasAndNumeroAndItem(fichaDe, fichaAte, emissaoInicial, emissaoFinal, status, param, entidadeParam,itemParam, entrada, saida, saldo, transferencia);

    // A null or empty result becomes a list holding only -1, so each of the three queries below
    // receives a non-empty id list.
    if (ids == null || ids.size() == 0)
    {
      ids = new ArrayList();
      ids.add(Long.valueOf(-1L));
    }

    Query q = bb10DAO.getFichasInspecao(ids);
    SQLDataSet dataSet = new SQLDataSet(q);

    q = bb101DAO.getEspecificacoes(ids);
    // Each sub data set is linked to the master rows by the bb10id column on both sides and
    // registered under the name given here.
    dataSet.addSubDataSet(new SQLDataSet(q), "scq3002r1s1DS", "bb10id", "bb10id");

    q = bb102DAO.getDirecionamentosEstoque(ids);
    dataSet.addSubDataSet(new SQLDataSet(q), "scq3002r1s2DS", "bb10id", "bb10id");

    // The master data set is wrapped with this process's thread control when handed to the report
    // filler.
    return ReportUtils.fillReport(ReportUtils.getReport("SCQ3002R1.jasper"), parameters, new MultitecDataSource(dataSet, getControleThread()));
  }
}
