package sam.business.scf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da101DAO;
import sam.dao.scf.Da10DAO;
import sam.dao.scf.Da112DAO;
import sam.dao.scf.Da11DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da10;

/**
 * Rotina SCF2504 - Extratos.
 *
 */
public class SCF2504BO extends ProcessoMultitec {

  private Da10DAO da10Dao = RootDAO.factory.getDa10DAO();
  private Da101DAO da101Dao = RootDAO.factory.getDa101DAO();
  private Da11DAO da11Dao = RootDAO.factory.getDa11DAO();
  private Da112DAO da112Dao = RootDAO.factory.getDa112DAO();

  /**
   * Monta a tabela de movimentação.
   *
   * @param tipo tipo de liquidez a ser filtrada
   * @param contas filtros de range de contas
   * @param dataInicial filtro da data de início
   * @param dataFinal filtro da data final
   * @param quebraPorConta flag de quebra por conta
   * @param map parâmetros passados para a construção do relatório
   * @return relatório preenchido
   */
  public JasperPrint getDadosRelatorio(int tipo,
                                       ParametrosWhere contas,
                                       Date dataInicial,
                                       Date dataFinal,
                                       boolean quebraPorConta,
                                       Map<String, Object> map) throws Exception,
                                                                       ThreadCanceladaException {
    this.setMensagem("Compondo dados do relat\u00f3rio");
    Query tesourariaAndLctos = this.da112Dao.getTesourariaAndLctos(tipo,
                                                                   contas,
                                                                   dataInicial,
                                                                   dataFinal);

    // dataset base
    EditableDataSet dados = new EditableDataSet(tesourariaAndLctos);
    dados.adicionaColuna("dc");
    dados.adicionaColuna("conc");
    dados.adicionaColuna("sdoAnterior");
    dados.adicionaColuna("saldo");

    // mapeamento dos saldos por conta
    Map<Long, Decimal> saldos = new HashMap<Long, Decimal>();
    // saldos anteriores por conta
    Map<Long, Decimal> saldosAnteriores = this.comporSaldoAnteriorContas(tipo,
                                                                         contas,
                                                                         dataInicial,
                                                                         dataFinal);

    // The iterator walks the rows in the order the query returned them, so the running balance per
    // account is only correct if rows of each account come in posting order; linha must stay in
    // step with the iterator because the extra columns are written by row index.
    DataSetIterator iterator = new DataSetIterator(dados);
    int linha = 0;
    while (iterator.next()) {
      Long da10id = iterator.getLong("da10id");

      // verifica o debito/credito
      dados.addValorColunaExtra(linha, "dc",
                                iterator.getInteger("da11dc") == 0 ? "D" : "C");

      // verifica a conciliação
      dados.addValorColunaExtra(linha,
                                "conc",
                                iterator.getInteger("da112conc") == 0 ? "N"
                                    : "S");

      // saldo anterior da conta
      Decimal sdoAnt = saldosAnteriores.get(da10id);
      // The opening balance comes only from the map built up front; an account present in the
      // movements but absent from that map gives null here, and the first sum on it would fail.
      dados.addValorColunaExtra(linha, "sdoAnterior", sdoAnt);

      // inverte o sinal dos lançamentos a crédito
      Decimal valor = iterator.getDecimal("da112valor");
      // Debit rows (da11dc 0) add to the balance and credit rows (da11dc 1) subtract; with an
      // opening balance of 100, a debit of 30 and then a credit of 50 give 130 and then 80.
      if (iterator.getInteger("da11dc") == 1) {
        valor = valor.negative();
      }

      // vai atualizando o saldo
      Decimal saldo = saldos.get(da10id) != null
          ? saldos.get(da10id).sum(valor)
          : sdoAnt.sum(valor);

      // The map keeps the last balance of each account, so the next row of the same account
      // continues from it instead of from the opening balance.
      saldos.put(da10id, saldo);
      dados.addValorColunaExtra(linha, "saldo", saldo);
      linha++;
    }

    // caso haja quebra por conta deve verificar se existe grupo
    // com o nome correto...
    JasperReport report = ReportUtils.getReport("SCF2504R1.jasper");

    // The length test is true whenever the array exists, so the group lookup runs whenever the
    // break flag is set and the report has groups.
    if (quebraPorConta && report.getGroups() != null
        && report.getGroups().length >= 0) {

      String nomeGrupo = "contaCor";
      for (int g = 0; g < report.getGroups().length; g++) {
        // Only a group named contaCor, in any letter case, gets a new page per group; if no group
        // has that name the flag has no effect.
        if (report.getGroups()[g].getName().equalsIgnoreCase(nomeGrupo)) {
          report.getGroups()[g].setStartNewPage(true);
        }
      }
    }

    // The data source receives the thread control, so the fill can be stopped when the process is
    // cancelled.
    return ReportUtils.fillReport(report,
                                  map,
                                  new MultitecDataSource(dados,
                                                         this.getControleThread()));
  }

  /**
   * Preenche o mapeamento com o ID da conta e o saldo anterior.
   *
   * @param tipo tipo de liquidez a ser totalizada
   * @param contas filtros de conta
   * @param dataInicial data inicial
   * @param dataFinal data final, não utilizada
   * @return mapeamento de saldo anterior das contas
   */
  private Map<Long, Decimal> comporSaldoAnteriorContas(int tipo,
                                                       ParametrosWhere contas,
                                                       Date dataInicial,
                                                       Date dataFinal) {

    // Type 2 builds the opening balance from monthly balances plus postings; every other type uses
    // the treasury and reconciliation sums, with the initial balance added only for type 0.
    if (tipo == 2) {
      return this.comporSaldoAnteriorContasByAmbos(contas,
                                                   dataInicial,
                                                   dataFinal);
    } else {
      return this.comporSaldoAnteriorContasByConciliacao(tipo == 0,
                                                         contas,
                                                         dataInicial);
    }
  }

  /**
   * Preenche o mapeamento com o ID da conta e o saldo anterior a partir das
   * informações de tesouraria e suas conciliações, sem usar os saldos mensais.
   *
   * @param inicial flag se deve somar o saldo inicial ou não
   * @param contas filtro de contas
   * @param data dada de corte
   * @return mapeamento de saldo anterior das contas
   */
  private Map<Long, Decimal> comporSaldoAnteriorContasByConciliacao(boolean inicial,
                                                                    ParametrosWhere contas,
                                                                    Date data) {
    Map<Long, Decimal> saldos = new HashMap<Long, Decimal>();
    for (Da10 conta : this.da10Dao.findByContasBetweenCodigo(contas)) {
      Decimal saldoInicial = inicial
          ? this.da101Dao.findSaldoInicialConta(conta.getDa10id())
          : new Decimal(0);
      // With inicial false both sums get false as their last argument and the initial balance is
      // zero.
      Decimal somaConc = this.da112Dao.findSomaTesByCtaCAndConcMenorData(conta.getDa10id(),
                                                                         data,
                                                                         true,
                                                                         inicial);
      Decimal somaNaoConc = this.da112Dao.findSomaTesByCtaCAndConcMenorData(conta.getDa10id(),
                                                                            data,
                                                                            false,
                                                                            inicial);

      // Opening balance = initial balance + reconciled sum - unreconciled sum; for example 1000 +
      // 200 - 50 = 1150.
      Decimal saldo = saldoInicial.sum(somaConc).subtract(somaNaoConc);
      saldos.put(conta.getDa10id(), saldo);

    }
    return saldos;
  }

  /**
   * Preenche o mapeamento com o ID da conta e o saldo anterior a partir dos
   * saldos mensais e dos lançamentos do mês até a data inicial.
   *
   * @param contas filtros de contas
   * @param dataInicial data inicial, utilizada para peegar o mês/ano
   * @param dataFinal data final, não utilizada
   * @return mapeamento de saldo anterior das contas
   */
  private Map<Long, Decimal> comporSaldoAnteriorContasByAmbos(ParametrosWhere contas,
                                                              Date dataInicial,
                                                              Date dataFinal) {

    Map<Long, Decimal> saldos = new HashMap<Long, Decimal>();
    Calendar calendar = new GregorianCalendar();
    calendar.setTime(dataInicial);
    // Calendar months start at zero, so one is added: a start date in March gives mes 3.
    Integer mes = calendar.get(Calendar.MONTH) + 1;
    Integer ano = calendar.get(Calendar.YEAR);
    // caso a data inicial seja o dia 01 do mês não soma os lançamentos
    // do mês até a data inicial
    Calendar calendarioFim = new GregorianCalendar();
    calendarioFim.setTime(dataInicial);
    // Both calendars are reset to the start date for each account, because the first-day and
    // minus-one-day shifts below change them.
    for (Da10 conta : this.da10Dao.findByContasBetweenCodigo(contas)) {
      Decimal saldoSaldos = new Decimal(0);
      saldoSaldos = this.da101Dao.findSaldosByCtaCAndMenorData(conta.getDa10id(),
                                                               mes,
                                                               ano);
      Decimal somaConc = new Decimal(0);
      Decimal somaNaoConc = new Decimal(0);
      calendar.setTime(dataInicial);
      calendarioFim.setTime(dataInicial);
      // On day 1 the monthly balance already covers everything before the start, so both sums stay
      // zero.
      if (calendar.get(Calendar.DAY_OF_MONTH) > 1) {

        // data inicial "01/MM/yyyy"
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // dia final "DD/MM/yyyy" - 1 dia
        calendarioFim.add(Calendar.DAY_OF_MONTH, -1);
        // soma os lançamentos entre o primeiro dia do mês e o dia final
        somaConc = this.da11Dao.findSomaLctosByCtaAndData(true,
                                                          conta.getDa10id(),
                                                          calendar.getTime(),
                                                          calendarioFim.getTime());
        // The range runs from the first day of the month to the day before the start; a start on
        // the 15th sums days 1 to 14.
        somaNaoConc = this.da11Dao.findSomaLctosByCtaAndData(false,
                                                             conta.getDa10id(),
                                                             calendar.getTime(),
                                                             calendarioFim.getTime());
      }

      // saldo mensal
      // + somaConc
      // - somaNaoConc
      Decimal saldo = saldoSaldos.sum(somaConc).subtract(somaNaoConc);
      // Each account in the filter gets an entry even with no movement, so the main loop finds an
      // opening balance for it.
      saldos.put(conta.getDa10id(), saldo);

    }
    return saldos;
  }
}
