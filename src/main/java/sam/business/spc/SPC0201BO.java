package sam.business.spc;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.spc.Bd041DAO;
import sam.dao.spc.Bd04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab59;
import sam.vo.spc.Bd04;

/**
 * Sums stock-movement costs per cost center for the month containing refProcessamento.
 */
public class SPC0201BO extends ProcessoMultitec {

  /**
   * Obtem os centro de custos e seus respectivos valores, conforme lançamentos baseados em SCE (Controle de Estoque).
   * 
   * @param refProcessamento
   * @return Map<Long,Decimal> - Chave = Id do centro de custo, valor = Valor.
   * @throws ThreadCanceladaException
   * @throws ValidacaoException
   * @throws Exception
   */
  public Map<Long, Decimal> obterCCustoByLctosSCE(Date refProcessamento) throws Exception, ValidacaoException, ThreadCanceladaException {
    Bd04DAO dao = RootDAO.factory.getBd04DAO();
    Bd041DAO daoItens = RootDAO.factory.getBd041DAO();
    Bc02DAO daoBc02 = RootDAO.factory.getBc02DAO();

    // Obtendo os códigos de movimentação do sistema spc.
    List<Bd04> codigos = dao.findCodigosMovimentacao();

    // An empty movement-code table stops the process instead of returning an empty map.
    if (codigos == null || codigos.size() == 0) {
      throw new ValidacaoException("Não foram encontrados códigos de movimentação cadastrados.");
    }

    // Obtendo a data inicial e final do período informado.
    GregorianCalendar inicial = new GregorianCalendar();
    inicial.setTime(refProcessamento);
    // The period runs from the first to the last calendar day of the reference month, e.g.
    // 2024-02-15 gives 1 to 29 February. Time of day is kept from refProcessamento on both ends.
    inicial.set(Calendar.DAY_OF_MONTH, inicial.getActualMinimum(Calendar.DAY_OF_MONTH));
    GregorianCalendar fim = new GregorianCalendar();
    fim.setTime(refProcessamento);
    fim.set(Calendar.DAY_OF_MONTH, fim.getActualMaximum(Calendar.DAY_OF_MONTH));

    // Map para retorno do método.
    HashMap<Long, Decimal> mapResult = new HashMap<Long, Decimal>();

    // Obtendo custo de cada item de cada código do spc.
    ListResultSet rsItens = null;

    for (Bd04 item : codigos) {
      if (super.isCancelado()) {
        throw new ThreadCanceladaException();
      }

      Ab59 codigo = item.getAb59();
      this.setMensagem("Obtendo os dados do código de movimentação " + codigo.getAb59codigo());
      Integer mov = codigo.getAb59mov();
      List itens = daoItens.findItensByIdLctoCodMov(item.getBd04id());

      // Codes with no linked items are skipped; the query is not run with an empty item list.
      if (itens != null && itens.size() != 0) {
        rsItens = daoBc02.findSomaValorCustoByMovANDCodMovAndItensBetweenDataGroupCCusto(mov, codigo.getAb59id(), itens, inicial.getTime(), fim.getTime());

        if (rsItens != null && rsItens.size() > 0) {
          for (int i = 0; i < rsItens.size(); i++) {
            if (super.isCancelado()) {
              throw new ThreadCanceladaException();
            }

            Long ccusto = rsItens.getLong(i, "bc02cc");
            Decimal custo = rsItens.getDecimal(i, "custo");

            // Se não houver, já joga um valor zerado para cada centro de custo a ser computado.
            if (!mapResult.containsKey(ccusto)) {
              // Seeding with zero lets the first row of an exit movement produce a negative
              // balance.
              mapResult.put(ccusto, new Decimal(0));
            }

            // Recuperando o saldo atual do centro de custo.
            Decimal saldo = mapResult.get(ccusto);

            // Soma ou subtrai o saldo atual do centro de custo atual.
            if (mov.equals(1)) {
              // Only mov equal to 1 adds; every other movement value subtracts, so costs of 100
              // with mov 1 and 30 with mov 2 leave 70.
              saldo = saldo.sum(custo);
            } else {
              // Subtraindo o valor.
              saldo = saldo.subtract(custo);
            }

            mapResult.put(ccusto, saldo);
          }
        }
      }
    }

    // No matching rows for the month is treated as a validation error, so callers never get an
    // empty map.
    if (mapResult == null || mapResult.size() == 0) {
      throw new ValidacaoException("Nenhum centro de custo encontrado.");
    }

    return mapResult;
  }

}
