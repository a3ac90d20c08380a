/*
 * Builds the JasperPrint for report SPP0322R1. The master dataset holds sub-documents selected by
 * sub-document filter, number filter and closing-date range. Two child datasets, activity and
 * resource time entries, are attached and linked from ba111id. Each child is loaded only when its
 * detail flag or incluirTodos is true; otherwise an empty dataset with the same columns is
 * attached. Loaded entries get an extra segundos column holding the minute difference between
 * start and end times.
 */
package sam.business.spp;

import java.sql.Time;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

/**
 * Classe para geração do JasperPrint
 * Object: SPP0322BO
 */
public class SPP0322BO extends ProcessoMultitec
{
  /**
   * filtroClas reaches only the two time-entry queries, never the sub-document query, so it
   * narrows entries but cannot narrow the sub-document list.
   */
  public JasperPrint getDadosRelatorio(ParametrosWhere filtroSubDoc, ParametrosWhere filtroNumero, ParametrosWhere filtroClas, 
    Date dataEncerramentoIni, Date dataEncerramentoFim, boolean detalharAtividades, boolean detalharRecursos, boolean incluirTodos,
    Map<String,Object> parametros) throws Exception, ThreadCanceladaException
  {
    // Dados da sub-documento
    this.setMensagem("Carregando dados dos sub-documentos");
    if (this.isCancelado()) throw new ThreadCanceladaException();
    Query subDocumentosBetweenNumeroBetweenDataEncerramento = RootDAO.factory.getBa111DAO().getSubDocumentosBetweenNumeroBetweenDataEncerramento(filtroSubDoc, filtroNumero, dataEncerramentoIni, dataEncerramentoFim);
    SQLDataSet dataSet = new SQLDataSet(subDocumentosBetweenNumeroBetweenDataEncerramento);
    
    // dados sobre os apontamentos de atividades dos sub-documentos
    if (!detalharAtividades && !incluirTodos)
    {
      // incluir um dataset vazio
      MultiMap apontamentosVazios = new MultiMap("ba1113subdoc, ba11131subdocativ, ab71codigo, ab71descr, ba11131data, ba11131hi, ba11131hf, ab77codigo, ab77descr, ab77clas, segundos");
      // The empty MultiMap keeps spp0322r1s1DS attached with its columns but no rows, so the
      // report receives this sub-dataset in every case.
      dataSet.addSubDataSet(new MultiMapDataSet(apontamentosVazios),"spp0322r1s1DS","ba111id","ba1113subdoc");
    }
    else
    {
      // Reached when detalharAtividades or incluirTodos is true.
      this.setMensagem("Carregando dados dos apontamentos das atividades");
      if (this.isCancelado()) throw new ThreadCanceladaException();
      Query apontamentosAtividadesBetweenSubDocsBetweenDataEncerramentoBetweenClas = RootDAO.factory.getBa11131DAO().getApontamentosAtividadesBetweenSubDocsBetweenDataEncerramentoBetweenClas(filtroSubDoc, filtroNumero, filtroClas, dataEncerramentoIni, dataEncerramentoFim);
      EditableDataSet apontamentosAtividades = new EditableDataSet(apontamentosAtividadesBetweenSubDocsBetweenDataEncerramentoBetweenClas);
      // The loop fills this column by indice, which advances once per iterated row so each value
      // lands on the row just read.
      apontamentosAtividades.adicionaColuna("segundos");
      DataSetIterator iterator = new DataSetIterator(apontamentosAtividades);
      // Declared outside the loop and reset for each row: a row missing either time gets 0.
      long segundos = 0;
      int indice = 0;
      while (iterator.next())
      {
        segundos = 0;
        // Calculo a diferenca de tempo entre o hi e hf
        Time hi = iterator.getTime("ba11131hi");
        Time hf = iterator.getTime("ba11131hf");
        if (hi != null && hf != null)
        {
          Time horaInicio = hi;
          Time horaFim = hf;
          // Montando as Calendars
          Calendar calInicio = new GregorianCalendar();
          // Fresh calendars carry the current date, so only hour and minute differ; for example,
          // 13:00 to 14:30 are 90 minutes apart.
          calInicio.set(Calendar.HOUR_OF_DAY,horaInicio.getHours());
          calInicio.set(Calendar.MINUTE,horaInicio.getMinutes());
          Calendar calFim = new GregorianCalendar();
          calFim.set(Calendar.HOUR_OF_DAY,horaFim.getHours());
          calFim.set(Calendar.MINUTE,horaFim.getMinutes());
          // Considerando que começa e termina no mesmo dia, calculo a diferença em minutos entre estes timestamps
          segundos = MetodosDiversos.dateDif(calInicio,calFim,MetodosDiversos.TipoData.MINUTOS);
        }
        // Stores the dateDif result for the MINUTOS unit under segundos; a row missing either time
        // keeps 0.
        apontamentosAtividades.addValorColunaExtra(indice,"segundos",segundos);
        indice++;
      }
      dataSet.addSubDataSet(apontamentosAtividades,"spp0322r1s1DS","ba111id","ba1113subdoc");
    }
    
    //dados sobre os apontamentos dos recursos
    if (!detalharRecursos && !incluirTodos)
    {
      // incluir um dataset vazio
      MultiMap apontamentosVazios = new MultiMap("ba1114subdoc, ba11141subdocrec, ab25codigo, ab25nome, ba11141data, ba11141hi, ba11141hf, ab77codigo, ab77descr, ab77clas, segundos");
      // Same as for activities: spp0322r1s2DS is attached with no rows when neither
      // detalharRecursos nor incluirTodos is set.
      dataSet.addSubDataSet(new MultiMapDataSet(apontamentosVazios),"spp0322r1s2DS","ba111id","ba1114subdoc");
    }
    else
    {
      setMensagem("Compondo Apontamentos dos Recursos");
      if (isCancelado()) throw new ThreadCanceladaException();
      // Uses the same filters and date range as the activity query; entries are then linked by
      // ba1114subdoc.
      Query apontamentosRecursosBetweenSubDocsBetweenDataEncerramentoBetweenClas = RootDAO.factory.getBa11141DAO().getApontamentosRecursosBetweenSubDocsBetweenDataEncerramentoBetweenClas(filtroSubDoc, filtroNumero, filtroClas, dataEncerramentoIni, dataEncerramentoFim);
      EditableDataSet apontamentosRecursos = new EditableDataSet(apontamentosRecursosBetweenSubDocsBetweenDataEncerramentoBetweenClas);
      apontamentosRecursos.adicionaColuna("segundos");
      DataSetIterator iterator = new DataSetIterator(apontamentosRecursos);
      // Reset for each row below, so a row missing either time gets 0.
      long segundos = 0L;
      int indice = 0;
      while (iterator.next())
      {
        segundos = 0L;
        // Calculo a diferenca de tempo entre o hi e hf
        Time hi = iterator.getTime("ba11141hi");
        Time hf = iterator.getTime("ba11141hf");
        if (hi != null && hf != null)
        {
          Time horaInicio = hi;
          Time horaFim = hf;
          // Montando as Calendars
          Calendar calInicio = new GregorianCalendar();
          calInicio.set(Calendar.HOUR_OF_DAY,horaInicio.getHours());
          calInicio.set(Calendar.MINUTE,horaInicio.getMinutes());
          Calendar calFim = new GregorianCalendar();
          calFim.set(Calendar.HOUR_OF_DAY,horaFim.getHours());
          calFim.set(Calendar.MINUTE,horaFim.getMinutes());
          // Considerando que começa e termina no mesmo dia, calculo a diferença em minutos entre estes timestamps
          segundos = MetodosDiversos.dateDif(calInicio,calFim,MetodosDiversos.TipoData.MINUTOS);
        }
        apontamentosRecursos.addValorColunaExtra(indice,"segundos",segundos);
        indice++;
      }
      dataSet.addSubDataSet(apontamentosRecursos,"spp0322r1s2DS","ba111id","ba1114subdoc");
    }
    // Fills SPP0322R1.jasper with the caller's parametros and the master dataset, passed with the
    // process's thread control.
    return ReportUtils.fillReport(ReportUtils.getReport("SPP0322R1.jasper"),parametros,new MultitecDataSource(dataSet,getControleThread()));
  }
}
