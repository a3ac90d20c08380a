/*
 * Writes a fixed-width text export of time-clock data for a date range: a type 1 header with the
 * active company's identifiers and the period, one type 2 line per distinct work schedule, one
 * type 3 line per time-card record with worked, night, extra and missing hours, and a type 9
 * trailer. gerarACJEF validates the destination and the data, then opens the file and hands it to
 * layoutACJEF. layoutACJEF makes two passes over the same query result and keeps one sequence
 * counter running across every line. Hours are held as minutes and written as HHMM by
 * formatarHorasTXT, and extra hours per event come from somarHorasExtras.
 */
package sam.business.sca;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.Ab891DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc101DAO;
import sam.dao.sca.Fc10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab93;

public class SCA2103BO extends ProcessoMultitec
{
  private Fc10DAO fc10dao = RootDAO.factory.getFc10DAO();
  private Fc101DAO fc101dao = RootDAO.factory.getFc101DAO();
  private Ab891DAO scheduleDAO = RootDAO.factory.getAb891DAO();

  /**
   * All checks run before the file is opened, so a missing destination or name, a non-directory
   * path, an empty result or any inconsistent record raises ValidacaoException and no file is
   * created. index is read at positions 0 to 3, each only when the matching event type is
   * non-null.
   */
  public void gerarACJEF(ParametrosWhere workerWhere, ParametrosWhere ccWhere, List<Integer> ids, List<Integer> ccIds, Date dateStart, Date dateEnd, String fileName, String destination, Ab93 eventType1, Ab93 eventType2, Ab93 eventType3, Ab93 eventType4, int[] index)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    try
    {
      if (destination == null)
        throw new ValidacaoException("Necessário informar o local para gerar o arquivo.");

      if (fileName == null)
        throw new ValidacaoException("Necessário informar um nome de arquivo.");

      File dir = new File(destination);

      if (!dir.isDirectory())
        throw new ValidacaoException("O local informado não é um diretório válido.");

      if (!dir.exists())
        throw new ValidacaoException("Local inexistente.");

      if (fileName != null)
      {
        ListResultSet fc101s = this.fc101dao.findFc101sByTrabAndCCAndSit(workerWhere, ccWhere, ids, ccIds, dateStart, dateEnd);

        if ((fc101s == null) || (fc101s.size() == 0)) {
          throw new ValidacaoException("Nenhuma marcação de ponto foi encontrada no período selecionado.");
        }

        // A single row with fc10cons equal to 1 rejects the whole period, because every row is
        // scanned before any output.
        for (int idx = 0; idx < fc101s.size(); idx++) {
          if (fc101s.getInteger(idx, "fc10cons").intValue() == 1)
            throw new ValidacaoException("Existem pontos inconsistentes no período selecionado.");
        }

        // The name is upper-cased and given a .txt suffix, so destination /tmp and name acjef give
        // /tmp/ACJEF.txt where the separator is a slash.
        String fileTXT = destination + File.separator + fileName.toUpperCase() + ".txt";
        TextFile txt = new TextFile(fileTXT, TextFile.TipoArquivo.ESCRITA);
        try
        {
          layoutACJEF(txt, dateStart, dateEnd, fc101s, eventType1, eventType2, eventType3, eventType4, index);

          txt.flush();
        }
        finally {
          txt.close();
        }
      }
    } catch (Exception e) {
      throw e;
    }
  }

  /**
   * Writes the lines through txt in this order: header, schedules, details, trailer. Most fields
   * get a fixed width, but the one-argument print calls near the end of each detail line pass no
   * width.
   */
  private void layoutACJEF(TextFile txt, Date dateStart, Date dateEnd, ListResultSet fc101s, Ab93 eventType1, Ab93 eventType2, Ab93 eventType3, Ab93 eventType4, int[] index)
    throws Exception, ThreadCanceladaException
  {
    super.setMensagem("Gerando arquivo TXT.");
    SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("HHmm");

    Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva();

    // i is the line sequence number shared by all four record types. The header takes 1 and each
    // later line increments it first, so two schedule lines and three detail lines give the
    // trailer 7.
    int i = 1;

    txt.print(Integer.valueOf(i), 9, '0', true);
    txt.print("1", 1);
    // The registration type is 1 when aa65ti is 0 and 2 for any other value. The aa65ni and
    // aa65cei values are stripped to digits before being fitted to 14 and 12 characters.
    txt.print(empresa.getAa65ti().intValue() == 0 ? "1" : "2", 1);
    txt.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14);
    txt.print(StringUtils.filtrarNumeros(empresa.getAa65cei()), 12);
    txt.print(empresa.getAa65rs(), 150);
    txt.print(dateFormat.format(dateStart), 8);
    txt.print(dateFormat.format(dateEnd), 8);
    txt.print(dateFormat.format(new Date()), 8);
    // DateFormat.format accepts a Number as epoch milliseconds, so this prints the current time as
    // HHmm, for example 1430.
    txt.print(dateTimeFormat.format(Long.valueOf(new Date().getTime())), 4);
    txt.newLine();

    // Rows with no ab89id, or with no schedule for that date, are skipped without consuming a
    // sequence number. Each schedule produces one type 2 line, however many rows use it.
    Set<String> horariosGravados = new HashSet<String>();
    for (int idx = 0; idx < fc101s.size(); idx++) {
      if (super.isCancelado()) {
        throw new ThreadCanceladaException();
      }

      ListResultSet rsFileSchedule = null;

      if (fc101s.getLong(idx, "ab89id") != null) {
        // The lookup is keyed by both ab89id and the card's date, and only its first row is used.
        rsFileSchedule = this.scheduleDAO.findDadosAb891sByUniqueKeyAndFetchHorario(fc101s.getLong(idx, "ab89id"), fc101s.getDate(idx, "fc10data"));
      }

      // Set.add returns false for a code already seen, which drops repeats; a null code is stored
      // once like any other value.
      if ((rsFileSchedule == null) || (rsFileSchedule.size() == 0) || !horariosGravados.add(rsFileSchedule.getString(0, "ab87codigo")))
      {
        continue;
      }

      i++;

      txt.print(Integer.valueOf(i), 9, '0', true);
      txt.print("2", 1);
      txt.print(rsFileSchedule.getString(0, "ab87codigo"), 4);
      txt.print(dateTimeFormat.format(rsFileSchedule.getTime(0, "ab87horae")), 4);
      // A null break start or break end is written as 0000, while entry and exit times are
      // formatted as read.
      txt.print(rsFileSchedule.getTime(0, "ab87interv1e") != null ? dateTimeFormat.format(rsFileSchedule.getTime(0, "ab87interv1e")) : "0000", 4);
      txt.print(rsFileSchedule.getTime(0, "ab87interv1s") != null ? dateTimeFormat.format(rsFileSchedule.getTime(0, "ab87interv1s")) : "0000", 4);
      txt.print(dateTimeFormat.format(rsFileSchedule.getTime(0, "ab87horas")), 4);
      txt.newLine();
    }

    // The second pass writes the detail lines. fc10id holds the last record written, so
    // consecutive rows of one record give a single line. Only adjacent rows are merged, so a
    // record whose rows are split by another record's rows gets one line per run.
    ListResultSet rsFileSchedule = null;
    Long fc10id = null;

    for (int idx = 0; idx < fc101s.size(); idx++) {
      if (super.isCancelado()) {
        throw new ThreadCanceladaException();
      }

      Long currentFc10id = fc101s.getLong(idx, "fc10id");

      if ((fc10id == null) || (!fc10id.equals(currentFc10id)))
      {
        // The reset stops a row without ab89id from reusing the previous record's schedule.
        rsFileSchedule = null;

        if (fc101s.getLong(idx, "ab89id") != null) {
          rsFileSchedule = this.scheduleDAO.findDadosAb891sByUniqueKeyAndFetchHorario(fc101s.getLong(idx, "ab89id"), fc101s.getDate(idx, "fc10data"));
        }

        // fc10id is not updated when a record is skipped, so each following row of that record
        // repeats the schedule lookup.
        if ((rsFileSchedule == null) || (rsFileSchedule.size() == 0))
        {
          continue;
        }

        i++;

        txt.print(Integer.valueOf(i), 9, '0', true);
        txt.print("3", 1);
        String cpf = StringUtils.filtrarNumeros(fc101s.getString(idx, "ab83nit"));
        // The worker number is reduced to digits and cut to its first 12, then written in a
        // 12-character field filled with '0'. For example, 123.456.789-01 becomes 12345678901
        // before filling.
        txt.print(cpf.length() > 12 ? cpf.substring(0, 12) : cpf, 12, '0', true);

        txt.print(dateFormat.format(fc101s.getDate(idx, "fc10data")), 8);
        txt.print(dateTimeFormat.format(fc101s.getTime(idx, "fc101base")), 4);
        txt.print(rsFileSchedule.getString(0, "ab87codigo"), 4);
        txt.print(formatarHorasTXT(fc101s.getInteger(idx, "fc10hd").intValue()), 4);
        txt.print(formatarHorasTXT(fc101s.getInteger(idx, "fc10hn").intValue()), 4);
        // Each of the four event blocks writes the extra minutes booked under that event, its rate
        // and a D or N flag. A null event type gives 0000, a zero rate and a blank.
        ListResultSet rsFC10 = this.fc10dao.findDadosFc10ById(fc101s.getLong(idx, "fc10id"));
        txt.print(formatarHorasTXT(somarHorasExtras(rsFC10, eventType1)), 4);
        // The rate is the factor minus one, times 100: a factor of 1.5 gives 50 and a factor of 2
        // gives 100.
        Decimal taxExtra = eventType1 == null ? null : eventType1.getAb93fatorsb().subtract(1.0D).multiply(100.0D);
        txt.print(Integer.valueOf(taxExtra == null ? 0 : taxExtra.intValue()), 4);
        // D is written when the matching index entry is 0, and N for any other value.
        txt.print(eventType1 == null ? StringUtils.space(1) : index[0] == 0 ? "D" : "N");
        txt.print(formatarHorasTXT(somarHorasExtras(rsFC10, eventType2)), 4);
        taxExtra = eventType2 == null ? null : eventType2.getAb93fatorsb().subtract(1.0D).multiply(100.0D);
        txt.print(Integer.valueOf(taxExtra == null ? 0 : taxExtra.intValue()), 4);
        txt.print(eventType2 == null ? StringUtils.space(1) : index[1] == 0 ? "D" : "N");
        txt.print(formatarHorasTXT(somarHorasExtras(rsFC10, eventType3)), 4);
        taxExtra = eventType3 == null ? null : eventType3.getAb93fatorsb().subtract(1.0D).multiply(100.0D);
        txt.print(Integer.valueOf(taxExtra == null ? 0 : taxExtra.intValue()), 4);
        txt.print(eventType3 == null ? StringUtils.space(1) : index[2] == 0 ? "D" : "N");
        txt.print(formatarHorasTXT(somarHorasExtras(rsFC10, eventType4)), 4);
        taxExtra = eventType4 == null ? null : eventType4.getAb93fatorsb().subtract(1.0D).multiply(100.0D);
        txt.print(Integer.valueOf(taxExtra == null ? 0 : taxExtra.intValue()), 4);
        txt.print(eventType4 == null ? StringUtils.space(1) : index[3] == 0 ? "D" : "N");
        txt.print(formatarHorasTXT(fc101s.getInteger(idx, "fc10hf").intValue()), 4);
        // This prints 2 when fc10hfc is positive and 1 otherwise. The next field shows fc10hec
        // when it is positive and falls back to fc10hfc, so fc10hec 0 and fc10hfc 45 print 0045.
        txt.print(Integer.valueOf(fc101s.getInteger(idx, "fc10hfc").intValue() > 0 ? 2 : 1));
        txt.print(fc101s.getInteger(idx, "fc10hec").intValue() > 0 ? formatarHorasTXT(fc101s.getInteger(idx, "fc10hec").intValue()) : formatarHorasTXT(fc101s.getInteger(idx, "fc10hfc").intValue()));
        txt.newLine();

        // only marks the record as written once a detail line was produced
        fc10id = currentFc10id;
      }
    }

    i++;

    txt.print(Integer.valueOf(i), 9, '0', true);
    txt.print("9", 1);
  }

  /**
   * Adds the minutes in the twenty fc10folha00 to fc10folha19 slots of the first rsFC10 row whose
   * paired codEve code equals the event's code exactly; a null code counts as no match. With
   * codEve3 matching at 90 and codEve7 at 30 the result is 120. A null event type returns 0
   * without reading rsFC10.
   */
  private int somarHorasExtras(ListResultSet rsFC10, Ab93 eventType)
  {
    if (eventType == null)
      return 0;

    int totalExtra = 0;
    totalExtra += (rsFC10.getString(0, "codEve0") == null) ? 0 : rsFC10.getString(0, "codEve0").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha00").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve1") == null) ? 0 : rsFC10.getString(0, "codEve1").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha01").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve2") == null) ? 0 : rsFC10.getString(0, "codEve2").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha02").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve3") == null) ? 0 : rsFC10.getString(0, "codEve3").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha03").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve4") == null) ? 0 : rsFC10.getString(0, "codEve4").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha04").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve5") == null) ? 0 : rsFC10.getString(0, "codEve5").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha05").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve6") == null) ? 0 : rsFC10.getString(0, "codEve6").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha06").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve7") == null) ? 0 : rsFC10.getString(0, "codEve7").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha07").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve8") == null) ? 0 : rsFC10.getString(0, "codEve8").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha08").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve9") == null) ? 0 : rsFC10.getString(0, "codEve9").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha09").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve10") == null) ? 0 : rsFC10.getString(0, "codEve10").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha10").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve11") == null) ? 0 : rsFC10.getString(0, "codEve11").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha11").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve12") == null) ? 0 : rsFC10.getString(0, "codEve12").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha12").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve13") == null) ? 0 : rsFC10.getString(0, "codEve13").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha13").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve14") == null) ? 0 : rsFC10.getString(0, "codEve14").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha14").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve15") == null) ? 0 : rsFC10.getString(0, "codEve15").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha15").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve16") == null) ? 0 : rsFC10.getString(0, "codEve16").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha16").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve17") == null) ? 0 : rsFC10.getString(0, "codEve17").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha17").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve18") == null) ? 0 : rsFC10.getString(0, "codEve18").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha18").intValue() : 0;
    totalExtra += (rsFC10.getString(0, "codEve19") == null) ? 0 : rsFC10.getString(0, "codEve19").compareTo(eventType.getAb93codigo()) == 0 ? rsFC10.getInteger(0, "fc10folha19").intValue() : 0;

    return totalExtra;
  }

  /**
   * Turns minutes into HHMM with two-digit parts: 135 gives 0215 and 45 gives 0045. From 6000
   * minutes on, the hour part has three digits, giving five characters.
   */
  private String formatarHorasTXT(int time)
  {
    DecimalFormat df = new DecimalFormat("00");
    return df.format(time / 60) + df.format(time % 60);
  }
}
