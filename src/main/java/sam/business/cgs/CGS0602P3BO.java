package sam.business.cgs;

import java.util.List;

import sam.dao.cgs.Ab506DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab50;
import cadastro.Ab506;

/**
 * Fills per-entity records for every selected item with one decimal column value; entities are
 * handled as ids.
 */
public class CGS0602P3BO extends ProcessoMultitec
{
  /**
   * Inseri os dados dos filtros (itens e entidades) em mais de um registro. Ex: Cadastrar comissão.
   * 
   * @param pItensSelecionados - Itens selecionados
   * @param pFiltroItens - Filtro Inicial de Itens
   * @param pFiltroItensFim - Filtro Final de Itens
   * @param pTipoFiltroItens - Identifica o tipo do filtro de itens ##ab50principal
   * @param pFiltroEntidades - Filtro Inicial de Entidades
   * @param pFiltroEntidadesFim - Filtro Final de Entidades
   * @param pTipoFiltroEntidades - Identifica o tipo do filtro de entidades
   * @param pFiltroEntidadeItens - Filtro de Entidades
   * @param pIgnorarExistentes - Flag que identifica se valores existentes serão ignorados.
   * @param pColunaValor - Coluna selecionada para controlar o valor decimal do update. Exemplo:
   *          "AB506VLR17"
   * @param pTipoValorDecimal - Valor decimal gravado na coluna selecionada.
   * @throws ThreadCanceladaException - Interrupção de forma voluntária;
   * @throws Exception - Exceção base
   * @throws ValidacaoException - Interrupção de forma involuntária.
   */
  public void gerarDadosNasEntidadesPorItens(Integer[] pItensSelecionados,
      ParametrosWhere pFiltroItens, ParametrosWhere pFiltroItensFim, int pTipoFiltroItens,
      ParametrosWhere pFiltroEntidades, ParametrosWhere pFiltroEntidadesFim,
      int pTipoFiltroEntidades, ParametrosWhere pFiltroEntidadeItens, boolean pIgnorarExistentes,
      String pColunaValor, Decimal pTipoValorDecimal) throws ThreadCanceladaException, Exception,
      ValidacaoException
  {
    Transaction transaction = null;
    try
    {
      // Criando objetos DAO

      Ab80DAO dao80 = RootDAO.factory.getAb80DAO();
      Ab50DAO dao50 = RootDAO.factory.getAb50DAO();
      Ab506DAO dao506 = RootDAO.factory.getAb506DAO();

      // Criando transação
      transaction = super.openTransaction();
      transaction.beginTransaction();

      // Conferindo Entidades
        List lstEntidades = dao80.findIdsEntidades(pFiltroEntidades,
            pFiltroEntidadesFim, pTipoFiltroEntidades);

      if ((lstEntidades == null) || (lstEntidades.size() == 0))
      {
        throw new ValidacaoException(
            "Não foram encontradas entidades para efetuar o processo.");
      }

      // Conferindo Items
      List lstItens = dao50.findBetweenInicialFinal(pItensSelecionados,
          pFiltroItens, pFiltroEntidadeItens, pFiltroItensFim, pTipoFiltroItens);
      if ((lstItens == null) || (lstItens.size() == 0))
      {
        throw new ValidacaoException(
            "Não foram encontrados itens para efetuar o processo.");
      }
      // Work grows as items times entities, so cancellation is checked in both loops.
      for (Ab50 item : (List<Ab50>) lstItens)
      {
        // Testando se o processamento foi cancelado.
        if (super.isCancelado())
        {
          throw new ThreadCanceladaException();
        }
        super.setMensagem("Inserindo dados nos estados do item "+item.getAb50codigo());

        for (Long idEntidade : (List<Long>) lstEntidades)
        {
          // Testando se o processamento foi cancelado.
          if (super.isCancelado())
          {
            throw new ThreadCanceladaException();
          }

          // Buscando um registro existente
          Ab506 ab506 = dao506.findByUniqueKey(item.getAb50id(),
              idEntidade);

          // A new record starts with all twenty value columns at zero, so only the chosen column
          // differs from zero.
          if (ab506 == null)
          { // Caso não exista, crie um.
            ab506 = new Ab506();
            ab506.setAb50(item);
            ab506.setAb80(dao80.load(idEntidade));
            // Setando valores iniciais zerados.
            ab506.setAb506vlr0(new Decimal(0));
            ab506.setAb506vlr1(new Decimal(0));
            ab506.setAb506vlr2(new Decimal(0));
            ab506.setAb506vlr3(new Decimal(0));
            ab506.setAb506vlr4(new Decimal(0));
            ab506.setAb506vlr5(new Decimal(0));
            ab506.setAb506vlr6(new Decimal(0));
            ab506.setAb506vlr7(new Decimal(0));
            ab506.setAb506vlr8(new Decimal(0));
            ab506.setAb506vlr9(new Decimal(0));
            ab506.setAb506vlr10(new Decimal(0));
            ab506.setAb506vlr11(new Decimal(0));
            ab506.setAb506vlr12(new Decimal(0));
            ab506.setAb506vlr13(new Decimal(0));
            ab506.setAb506vlr14(new Decimal(0));
            ab506.setAb506vlr15(new Decimal(0));
            ab506.setAb506vlr16(new Decimal(0));
            ab506.setAb506vlr17(new Decimal(0));
            ab506.setAb506vlr18(new Decimal(0));
            ab506.setAb506vlr19(new Decimal(0));
          } // if
          else if (pIgnorarExistentes)
          { // Caso exista, conferir IgnorarExistentes
            continue; // Passa para o próximo elemento.
          }

          // "Nenhum" means no column chosen; otherwise the first two characters name the column,
          // e.g. "17..." gives AB506VLR17.
          if (!pColunaValor.equals("Nenhum"))
          {
            // Inserindo valores decimais
            ab506.setValorDecimal("AB506VLR" + pColunaValor.substring(0, 2),
                pTipoValorDecimal);
          }
          
          // Inserir Ab506 na lista do item.
          item.addToAb506s(ab506);
        } // for entidades

        // Salvando dados
        dao506.saveOrUpdate(item);
      } // for itens
      RootDAO.commit(transaction);
    }
    catch (Exception e)
    {
      RootDAO.rollback(transaction);
      throw e;
    }
    finally
    {
      RootDAO.closeSession(transaction);
    }
  } // gerarDadosNasEntidadesPorItens
}
