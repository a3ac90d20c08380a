/*
 * Builds the JasperPrint for report SPP0321R1 from a list of sub-document ids. A master dataset of
 * sub-documents gets six sub-datasets attached in order: components, activities, activity time
 * entries, resources, resource time entries and CRP allocation, each joined from the parent's
 * ba111id. The two time-entry sub-datasets come from recorded entries with a computed minute
 * column when detalhado is true. Otherwise they are blank rows, whose count per sub-document comes
 * from the database or from the caller's fixed quantities. Progress messages and cancellation
 * checks run between stages, and the assembled dataset is passed to the report filler last.
 */
package sam.business.spp;

import java.sql.Time;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba11131DAO;
import sam.dao.spp.Ba1113DAO;
import sam.dao.spp.Ba11141DAO;
import sam.dao.spp.Ba1114DAO;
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
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;

/**
 * Classe para geração do JasperPrint
 * Object: SPP0321BO
 */
public class SPP0321BO extends ProcessoMultitec
{
  /**
   * Returns the filled report. qtdeDoBanco, qtdeAtividades and qtdeRecursos matter only when
   * detalhado is false, and qtdeAtividades and qtdeRecursos are read only when qtdeDoBanco is also
   * false.
   */
  public JasperPrint getDadosRelatorio(List<Integer> subDocIds, boolean detalhado, boolean qtdeDoBanco, Integer qtdeAtividades, Integer qtdeRecursos, Map<String,Object> parametros) throws Exception, ThreadCanceladaException
  {
    // sub-documentos (r1)
    this.setMensagem("Compondo dados da Ficha de Apontamentos");
    // Throwing here abandons the report before any query runs; the same check precedes the
    // component, activity, resource and CRP queries.
    if (this.isCancelado()) throw new ThreadCanceladaException();
    Query subDocumentos = RootDAO.factory.getBa111DAO().getSubDocumentos(subDocIds);
    // The sub-document query becomes the master dataset; each addSubDataSet below attaches a named
    // child joined from the parent's ba111id to the child's sub-document column.
    SQLDataSet dataSet = new SQLDataSet(subDocumentos);
    
    // componentes do item (s1)
    setMensagem("Compondo Componentes da Ficha de Apontamentos");
    if (isCancelado()) throw new ThreadCanceladaException();
    Query componentesBySubDocs = RootDAO.factory.getBa1112DAO().getComponentesBySubDocs(subDocIds);
    dataSet.addSubDataSet(new SQLDataSet(componentesBySubDocs),"spp0321r1s1DS","ba111id","ba1112subdoc");
    
    // atividades do item (s2)
    setMensagem("Compondo Atividades da Ficha de Apontamentos");
    if (isCancelado()) throw new ThreadCanceladaException();
    Ba1113DAO ba1113DAO = RootDAO.factory.getBa1113DAO();
    Query atividadesBySubDocs = ba1113DAO.getAtividadesBySubDocs(subDocIds);
    dataSet.addSubDataSet(new SQLDataSet(atividadesBySubDocs),"spp0321r1s2DS","ba111id","ba1113subdoc");
    
    // apontamentos das atividades do item (s3)
    setMensagem("Compondo Apontamentos das Atividades");
    Ba11131DAO ba11131DAO = RootDAO.factory.getBa11131DAO();
    if (detalhado)
    {
      Query apontamentosAtividadesBySubDocs = ba11131DAO.getApontamentosAtividadesBySubDocs(subDocIds);
      EditableDataSet apontamentosAtividades = new EditableDataSet(apontamentosAtividadesBySubDocs);
      // The extra column is filled by indice in the loop below, which must advance once per
      // iterated row so each value lands on the row just read.
      apontamentosAtividades.adicionaColuna("segundos");
      DataSetIterator iterator = new DataSetIterator(apontamentosAtividades);
      // Reset for every row, so a row with a null start or end time gets 0.
      long segundos = 0;
      int indice = 0;
      while (iterator.next())
      {
        segundos = 0;
        Time hi = iterator.getTime("ba11131hi");
        Time hf = iterator.getTime("ba11131hf");
        if (hi != null && hf != null)
        {
          Time horaInicio = hi;
          Time horaFim = hf;
          // A new GregorianCalendar starts at the current date and time, so both calendars share
          // today's date and only hour and minute are copied in; for example, 08:15 to 10:45 are
          // 150 minutes apart.
          Calendar calInicio = new GregorianCalendar();
          calInicio.set(Calendar.HOUR_OF_DAY,horaInicio.getHours());
          calInicio.set(Calendar.MINUTE,horaInicio.getMinutes());
          Calendar calFim = new GregorianCalendar();
          calFim.set(Calendar.HOUR_OF_DAY,horaFim.getHours());
          calFim.set(Calendar.MINUTE,horaFim.getMinutes());
          // Stores the dateDif result for the MINUTOS unit in the segundos column.
          segundos = MetodosDiversos.dateDif(calInicio,calFim,MetodosDiversos.TipoData.MINUTOS);
        }
        apontamentosAtividades.addValorColunaExtra(indice,"segundos",segundos);
        indice++;
      }
      dataSet.addSubDataSet(apontamentosAtividades,"spp0321r1s3DS","ba111id","ba1113subdoc");
    }
    else
    {
      // Maps each sub-document id, read as Long from ba1113subdoc, to its activity count;
      // sub-documents absent from the result get no entry and later no blank rows.
      HashMap qtdePorSubDoc = new HashMap();
      ListResultSet qtdeResult = ba1113DAO.findQtdeAtividadesBySubDocs(subDocIds);
      if (qtdeResult != null && qtdeResult.size() > 0) {
        for (int i = 0; i < qtdeResult.size(); i++) {
          Integer qtde = qtdeResult.getInteger(i, "qtdeatividades");
          qtdePorSubDoc.put(qtdeResult.getLong(i, "ba1113subdoc"), qtde);
        }
      }
      if (qtdeDoBanco)
      {
        // Declares the same column names as the detailed activity entries, including segundos.
        MultiMap multiMap = new MultiMap("ba1113subdoc, ba11131subdocativ, ab71codigo, ab71descr, ba11131data, ba11131hi, ba11131hf, ab77codigo, ab77descr, ab77clas, segundos");
        int indice = 0;
        for (Integer subDocId : subDocIds)
        {
          // The key is built as a Long because the map keys come from getLong, and an Integer key
          // never equals a Long. Example: ids [5, 7] with counts {5=3} give three blank rows for 5
          // and none for 7.
          Integer qtdeSubDoc = (Integer)qtdePorSubDoc.get(new Long(subDocId.intValue()));
          if (qtdeSubDoc == null) continue;
          for (int j = 0; j < qtdeSubDoc.intValue(); j++)
          {
            // indice counts rows across all sub-documents from 0, matching the row that
            // preencherMapApontamentosAtividades appends.
            preencherMapApontamentosAtividades(multiMap,indice,new Long(subDocId.intValue()));
            indice++;
          }
        }
        dataSet.addSubDataSet(new MultiMapDataSet(multiMap),"spp0321r1s3DS","ba111id","ba1113subdoc");
      } else
      {
        MultiMap multiMap = new MultiMap("ba1113subdoc, ba11131subdocativ, ab71codigo, ab71descr, ba11131data, ba11131hi, ba11131hf, ab77codigo, ab77descr, ab77clas, segundos");
        int indice = 0;
        for (Integer subDocId : subDocIds)
        {
          Integer qtdeSubDoc = (Integer)qtdePorSubDoc.get(new Long(subDocId.intValue()));
          if (qtdeSubDoc == null) continue;
          // Uses the caller's qtdeAtividades for every sub-document that has a count. Example:
          // qtdeAtividades 2 with ids [5, 7] and counts {5=3} gives two rows for 5 and none for 7.
          for (int j = 0; j < qtdeAtividades.intValue(); j++)
          {
            preencherMapApontamentosAtividades(multiMap,indice,new Long(subDocId.intValue()));
            indice++;
          }
        }
        dataSet.addSubDataSet(new MultiMapDataSet(multiMap),"spp0321r1s3DS","ba111id","ba1113subdoc");
      }
    }
    
    // recursos (s4)
    setMensagem("Compondo Recursos da Ficha de Apontamentos");
    if (isCancelado()) throw new ThreadCanceladaException();
    Ba1114DAO ba1114DAO = RootDAO.factory.getBa1114DAO();
    Query recursosBySubDocs = ba1114DAO.getRecursosBySubDocs(subDocIds);
    dataSet.addSubDataSet(new SQLDataSet(recursosBySubDocs), "spp0321r1s4DS", "ba111id", "ba1114subdoc");
    
    // apontamentos dos recursos (s5)
    setMensagem("Compondo Apontamentos dos Recursos");
    // Resource entries follow the same detailed or blank-row logic as activities, using ba1114
    // columns, the recursos count query and qtdeRecursos.
    Ba11141DAO ba11141DAO = RootDAO.factory.getBa11141DAO();
    if (detalhado)
    {
      Query apontamentosRecursosBySubDocs = ba11141DAO.getApontamentosRecursosBySubDocs(subDocIds);
      EditableDataSet apontamentosRecursos = new EditableDataSet(apontamentosRecursosBySubDocs);
      apontamentosRecursos.adicionaColuna("segundos");
      DataSetIterator iterator = new DataSetIterator(apontamentosRecursos);
      // Reset for every row in the same way as the activity loop: a row with a missing time gets 0.
      long segundos = 0L;
      int indice = 0;
      while (iterator.next())
      {
        segundos = 0L;
        Time hi = iterator.getTime("ba11141hi");
        Time hf = iterator.getTime("ba11141hf");
        if (hi != null && hf != null)
        {
          Time horaInicio = hi;
          Time horaFim = hf;
          Calendar calInicio = new GregorianCalendar();
          calInicio.set(Calendar.HOUR_OF_DAY, horaInicio.getHours());
          calInicio.set(Calendar.MINUTE, horaInicio.getMinutes());
          Calendar calFim = new GregorianCalendar();
          calFim.set(Calendar.HOUR_OF_DAY, horaFim.getHours());
          calFim.set(Calendar.MINUTE, horaFim.getMinutes());
          segundos = MetodosDiversos.dateDif(calInicio, calFim, MetodosDiversos.TipoData.MINUTOS);
        }
        apontamentosRecursos.addValorColunaExtra(indice, "segundos", segundos);
        indice++;
      }
      dataSet.addSubDataSet(apontamentosRecursos, "spp0321r1s5DS", "ba111id", "ba1114subdoc");
    }
    else
    {
      HashMap qtdePorSubDoc = new HashMap();
      // Counts are keyed by ba1114subdoc as Long, so lookups below convert each id to Long as in
      // the activity map.
      ListResultSet qtdeResult = ba1114DAO.findQtdeRecursosBySubDocs(subDocIds);
      if (qtdeResult != null && qtdeResult.size() > 0) {
        for (int i = 0; i < qtdeResult.size(); i++) {
          Integer qtde = qtdeResult.getInteger(i, "qtderecursos");
          qtdePorSubDoc.put(qtdeResult.getLong(i, "ba1114subdoc"), qtde);
        }
      }
      if (qtdeDoBanco)
      {
        MultiMap multiMap = new MultiMap("ba1114subdoc, ba11141subdocrec, ab25codigo, ab25nome, ba11141data, ba11141hi, ba11141hf, ab77codigo, ab77descr, ab77clas, segundos");
        int indice = 0;
        for (Integer subDocId : subDocIds)
        {
          Integer qtdeSubDoc = (Integer)qtdePorSubDoc.get(new Long(subDocId.intValue()));
          if (qtdeSubDoc == null) continue;
          for (int j = 0; j < qtdeSubDoc.intValue(); j++)
          {
            preencherMapApontamentosRecursos(multiMap,indice,new Long(subDocId.intValue()));
            indice++;
          }
        }
        dataSet.addSubDataSet(new MultiMapDataSet(multiMap),"spp0321r1s5DS","ba111id","ba1114subdoc");
      } else
      {
        MultiMap multiMap = new MultiMap("ba1114subdoc, ba11141subdocrec, ab25codigo, ab25nome, ba11141data, ba11141hi, ba11141hf, ab77codigo, ab77descr, ab77clas, segundos");
        int indice = 0;
        for (Integer subDocId : subDocIds)
        {
          Integer qtdeSubDoc = (Integer)qtdePorSubDoc.get(new Long(subDocId.intValue()));
          if (qtdeSubDoc == null) continue;
          for (int j = 0; j < qtdeRecursos.intValue(); j++)
          {
            preencherMapApontamentosRecursos(multiMap,indice,new Long(subDocId.intValue()));
            indice++;
          }
        }
        dataSet.addSubDataSet(new MultiMapDataSet(multiMap),"spp0321r1s5DS","ba111id","ba1114subdoc");
      }
    }
    
    // crp dos itens (s6)
    this.setMensagem("Compondo o Planejamento da Alocação de Recursos (CRP)");
    if (this.isCancelado()) throw new ThreadCanceladaException();
    ListResultSet crpResult = RootDAO.factory.getBa15DAO().findCRPBySubDocs(subDocIds);
    MultiMap crpMap = new MultiMap("ba1114subdoc, ab25codigo, ab25nome, dtIni, dtFim, segundos");
    if (crpResult.size() > 0)
    {
      for (int i = 0; i < crpResult.size(); i++)
      {
        // ba15inicio and 1 plus ba15tempo are each passed to Ba15BO.convertPosicaoEmHora to get
        // Dates. minutos is the dateDif between them in the MINUTOS unit, narrowed to int.
        int tempo = crpResult.getInteger(i, "ba15tempo").intValue();
        Date inicio = Ba15BO.convertPosicaoEmHora(crpResult.getInteger(i, "ba15inicio").intValue());
        Date fim = Ba15BO.convertPosicaoEmHora(1+tempo);
        int minutos = (int)MetodosDiversos.dateDif(inicio,fim,MetodosDiversos.TipoData.MINUTOS);
        crpMap.addRow(
          crpResult.getLong(i, "ba1114subdoc"),
          crpResult.getString(i, "ab25codigo"),
          crpResult.getString(i, "ab25nome"),
          inicio,
          fim,
          minutos);
      }
    }
    // Attached even when it has no rows, so all six sub-datasets are always present.
    dataSet.addSubDataSet(new MultiMapDataSet(crpMap),"spp0321r1s6DS","ba111id","ba1114subdoc");
    
    // Loads the compiled SPP0321R1.jasper and fills it with the caller's parametros and the master
    // dataset, passed with the process's thread control.
    return ReportUtils.fillReport(ReportUtils.getReport("SPP0321R1.jasper"),parametros,new MultitecDataSource(dataSet,getControleThread()));
  }

  /**
   * Appends one row, then sets its columns at position indice, so indice must equal the new row's
   * index. Only ba1113subdoc receives a value (id); every other column is set to null.
   */
  private void preencherMapApontamentosAtividades(MultiMap map, int indice, Long id)
  {
    map.addRow();
    map.setValueAt(id,indice,"ba1113subdoc");
    map.setValueAt(null,indice,"ba11131subdocativ");
    map.setValueAt(null,indice,"ab71codigo");
    map.setValueAt(null,indice,"ab71descr");
    map.setValueAt(null,indice,"ba11131data");
    map.setValueAt(null,indice,"ba11131hi");
    map.setValueAt(null,indice,"ba11131hf");
    map.setValueAt(null,indice,"ab77codigo");
    map.setValueAt(null,indice,"ab77descr");
    map.setValueAt(null,indice,"ab77clas");
    map.setValueAt(null,indice,"segundos");
  }
  
  /**
   * Resource counterpart: appends a row, writes id into ba1114subdoc and null into every other
   * column at position indice.
   */
  private void preencherMapApontamentosRecursos(MultiMap map, int indice, Long id)
  {
    map.addRow();
    map.setValueAt(id,indice,"ba1114subdoc");
    map.setValueAt(null,indice,"ba11141subdocrec");
    map.setValueAt(null,indice,"ab25codigo");
    map.setValueAt(null,indice,"ab25nome");
    map.setValueAt(null,indice,"ba11141data");
    map.setValueAt(null,indice,"ba11141hi");
    map.setValueAt(null,indice,"ba11141hf");
    map.setValueAt(null,indice,"ab77codigo");
    map.setValueAt(null,indice,"ab77descr");
    map.setValueAt(null,indice,"ab77clas");
    map.setValueAt(null,indice,"segundos");
  }
}
