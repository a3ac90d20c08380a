package sam.business.spc;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb01DAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.spc.Bd01DAO;
import sam.dao.spc.Bd0211DAO;
import sam.dao.spc.Bd0212DAO;
import sam.dao.spc.Bd021DAO;
import sam.dao.spc.Bd031DAO;
import sam.dao.spc.Bd032DAO;
import sam.dao.spc.Bd03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import cadastro.Ab20;
import cadastro.Ab21;
import sam.vo.sgc.Eb01;
import sam.vo.sgc.Eb02;
import sam.vo.spc.Bd01;
import sam.vo.spc.Bd011;
import sam.vo.spc.Bd012;
import sam.vo.spc.Bd02;
import sam.vo.spc.Bd021;
import sam.vo.spc.Bd0211;
import sam.vo.spc.Bd0212;
import sam.vo.spc.Bd03;
import sam.vo.spc.Bd031;
import sam.vo.spc.Bd032;

/**
 * Rebuilds the entries for a year/month from the active costs, reusing persisted rows so existing
 * ids stay in place.
 */
public class SPC0301BO extends ProcessoMultitec {

  /**
   * Importa os valores oridos das contas contábeis cadastrados para cada custo.
   * 
   * @param spc0301vo
   * @param ano
   * @param mes
   * @throws Exception
   * @throws ValidacaoException
   * @throws ThreadCanceladaException
   */
  public Bd02 importarValoresCCustoContasContabeis(Bd02 spc0301vo, int ano, int mes) throws Exception, ValidacaoException, ThreadCanceladaException {
    // Obtendo os DAOs necessários.
    Eb01DAO daoEB01 = RootDAO.factory.getEb01DAO();
    Eb02DAO daoEB02 = RootDAO.factory.getEb02DAO();
    Bd01DAO daoBD01 = RootDAO.factory.getBd01DAO();
    Bd021DAO daoBD021 = RootDAO.factory.getBd021DAO();
    Bd0211DAO daoBD0211 = RootDAO.factory.getBd0211DAO();
    Bd0212DAO daoBD0212 = RootDAO.factory.getBd0212DAO();
    Bd03DAO daoBD03 = RootDAO.factory.getBd03DAO();
    Bd031DAO daoBD031 = RootDAO.factory.getBd031DAO();
    Bd032DAO daoBD032 = RootDAO.factory.getBd032DAO();

    // Verificando se o cabecalho do movimento foi informado.
    if (spc0301vo == null) {
      // criando um novo.
      spc0301vo = new Bd02();
    }

    // Setando a mesma referência informado para o objeto.
    spc0301vo.setBd02ano(ano);
    // Year and month are overwritten even on a header passed in, so lookups below use the given
    // period.
    spc0301vo.setBd02mes(mes);

    // OBS: os valores que vierem do hibernate __deverá__ ser limpos.
    // Para que a referência seja mantida.
    // Limpando coleçã do hibernate.
    if (spc0301vo.getBd021s() != null) {
      // The collection is cleared rather than replaced so the same mapped instance is kept; costs
      // no longer active lose their entries.
      spc0301vo.getBd021s().clear();
    }

    // Verificando se houve um cabeçalho TXT importado ou coversão valores RC/Percentual cadastrado.
    Bd03 vobd03 = daoBD03.findByUniqueKey(ano, mes);

    // Obtendo os custo ativos.
    List<Bd01> custos = daoBD01.findCustosAtivos();

    // With no active costs, the header is returned with an empty entry collection.
    if (custos != null && custos.size() > 0) {

      for (Bd01 itCusto : custos) {
        if (super.isCancelado()) {
          throw new ThreadCanceladaException();
        }

        this.setMensagem("Importando dados para o Custo " + itCusto.getBd01codigo());

        // Verificando se o custo já possui lançamentos.
        Bd021 itSPC0302 = daoBD021.findByUniqueKey(spc0301vo.getBd02id(), itCusto.getBd01id());

        // Verificando se não encontrou.
        if (itSPC0302 == null) {
          itSPC0302 = new Bd021();
        }

        // Setando referência do custo.
        itSPC0302.setBd01(itCusto);

        // Limpando a coleção de centro de custo. Deixando a referencia.
        if (itSPC0302.getBd0211s() != null) {
          itSPC0302.getBd0211s().clear();
        }

        // Contador dos centros de custos.
        Decimal ccustoSoma = new Decimal(0);

        // Obtendo os centros de custos.
        if ((itCusto.getBd011s() != null) && (itCusto.getBd011s().size() > 0)) {
          // Each cost-center line takes its base value either from the accounting split (origem 0)
          // or from the RC conversion imported for the period.
          for (Bd011 itBD011 : itCusto.getBd011s()) {
            // Obtendo o centro de custo.
            Ab20 itAB20 = itBD011.getAb20();

            // Obtendo o valor percentual do centro de custo atual.
            Decimal ccustoPercentual = itBD011.getBd011percentual();

            // Verificando se o centro de custo contém para este centro de custo contém lançamento.
            Bd0211 itSPC0303 = daoBD0211.findByUniqueKey(itSPC0302.getBd021id(), itAB20.getAb20id());

            // Criando um novo item.
            if (itSPC0303 == null) {
              itSPC0303 = new Bd0211();
            }
            // Setando referência do centro de custo.
            itSPC0303.setAb20(itAB20);

            // Setando a porcentagem.
            itSPC0303.setBd0211percentual(ccustoPercentual);

            Decimal valorBase = new Decimal(0);

            // Verificando se é valor será do RC ou reparte contábil.
            if (itBD011.getBd011origem().equals(0)) {
              // Obtendo o valor do reparte contábil.
              Eb01 vobd01 = daoEB01.findByUniqueKey(itAB20.getAb20id(), ano, mes);

              if (vobd01 != null) {
                valorBase = vobd01.getEb01valor();
              }
            } else {
              // Without an imported conversion header for the period, every non-zero origin gets a
              // base of zero.
              if (vobd03 != null) {
                // Confirmando se houve cabeçalho importado.
                // Obtendo o valor da convesão de valores RC.
                Bd031 vobd031 = daoBD031.findByUniqueKey(vobd03.getBd03id(), itAB20.getAb20id());

                if (vobd031 != null) {
                  valorBase = vobd031.getBd031valor();
                }
              }
            }

            // Setando o valor base para cálculo.
            itSPC0303.setBd0211total(valorBase);

            // Obtendo o valor dos rateio do centro de custo.
            Decimal ccustoValor = valorBase.multiply(ccustoPercentual).divide(new Decimal(100), Scale.ROUND_2);

            // Setando o valor calculado (sem postos aux) do centro de custo.
            itSPC0303.setBd0211valor(ccustoValor);

            // Adicionando no lote do custo.
            itSPC0302.addToBd0211s(itSPC0303);

            // Somando no total por centro de custo.
            ccustoSoma = ccustoSoma.sum(ccustoValor);
          }
        }

        // Limpando a coleção de contas contábeis. Deixando a referencia.
        if (itSPC0302.getBd0212s() != null) {
          // The same clear-and-refill rule as the cost-center collection keeps the persisted set.
          itSPC0302.getBd0212s().clear();
        }

        // Somador de saldo.
        Decimal contaContabilSoma = new Decimal(0);

        // Obtendo as contas contábeis.
        if ((itCusto.getBd012s() != null) && (itCusto.getBd012s().size() > 0)) {
          for (Bd012 itBD012 : itCusto.getBd012s()) {
            // Obtendo a conta contábil.
            Ab21 itAB21 = itBD012.getAb21();

            // Obtendo o valor percentual da conta contábil atual.
            Decimal contaContabilPercentual = itBD012.getBd012percentual();

            // Verificando se a conta contábil já contém lançamento para este custo.
            Bd0212 itSPC0304 = daoBD0212.findByUniqueKey(itSPC0302.getBd021id(), itAB21.getAb21id());

            // Criando um novo item.
            if (itSPC0304 == null) {
              itSPC0304 = new Bd0212();
            }
            // Setando referência da conta contábil.
            itSPC0304.setAb21(itAB21);

            // Setando a porcentagem.
            itSPC0304.setBd0212percentual(contaContabilPercentual);

            Decimal valorContaContabil = new Decimal(0);

            // Verificando se é valor será do RC ou reparte contábil.
            if (itBD012.getBd012origem().equals(0)) {
              // Obtendo o valor do reparte contábil.
              Eb02 vobd02 = daoEB02.findByUniqueKey(itAB21.getAb21id(), ano, mes);

              if (vobd02 != null) {
                // For the accounting split the account base is debit minus credit, so it is
                // negative when credits exceed debits.
                valorContaContabil = vobd02.getEb02vlrdeb().subtract(vobd02.getEb02vlrcred());
              }
            } else {
              if (vobd03 != null) {
                // Obtendo o valor da convesão de valores RC.
                Bd032 vobd032 = daoBD032.findByUniqueKey(vobd03.getBd03id(), itAB21.getAb21id());

                if (vobd032 != null) {
                  valorContaContabil = vobd032.getBd032valor();
                }
              }
            }

            // Setando o valor base para cálculo.
            itSPC0304.setBd0212total(valorContaContabil);

            // Obtendo o valor do rateio da conta contábil.
            Decimal valorContaTemp = valorContaContabil.multiply(contaContabilPercentual).divide(new Decimal(100), Scale.ROUND_2);

            // Setando o valor calculado (sem postos aux) da conta contábil.
            itSPC0304.setBd0212valor(valorContaTemp);

            // Adicionando no lote do custo.
            itSPC0302.addToBd0212s(itSPC0304);

            // Somando no total por conta contábil.
            contaContabilSoma = contaContabilSoma.sum(valorContaTemp);
          }
        }

        // Setando o valor total do custo.
        itSPC0302.setBd021valor(ccustoSoma.sum(contaContabilSoma));

        // Adicionando o custo ao movimento.
        spc0301vo.addToBd021s(itSPC0302);
      }
    }

    return spc0301vo;
  }
}
