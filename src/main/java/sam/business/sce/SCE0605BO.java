package sam.business.sce;

import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab50;

/**
 * Processa geração da curva ABC<br>
 * 
 */
public class SCE0605BO extends ProcessoMultitec {

    /**
     * Classifica os itens na curva ABC
     * 
     * @param taxaA
     *            - taxa limite (%) para a classe A
     * @param taxaB
     *            - taxa limite (%) para a classe B
     * @param mps
     * @param range
     * @param settedGrupos
     * @param periodoInicial
     * @param periodoFinal
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public void calcularCurvaABC(Decimal taxaA, Decimal taxaB, Integer mps, ParametrosWhere range,
            List<Long> settedGrupos, Date periodoInicial, Date periodoFinal) throws ThreadCanceladaException,
            Exception, ValidacaoException {
        Transaction transaction = null;
        
        try {

            Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
            Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();

            // Both rates must be non-zero, A strictly below B, and B not 100.
            if (taxaA.compareTo(0.0) == 0) {
                throw new ValidacaoException("Necessário informar a taxa limite para classe A.");
            }

            if (taxaB.compareTo(0.0) == 0) {
                throw new ValidacaoException("Necessário informar a taxa limite para classe B.");
            }

            if (taxaA.compareTo(taxaB) >= 0) {
                throw new ValidacaoException("A taxa limite para classe A não pode ser maior que a taxa limite para classe B.");
            }

            if (taxaB.compareTo(100.00) == 0) {
                throw new ValidacaoException("O limite para classe C é 100. Portanto, a taxa limite para classe B não pode ser 100.");
            }

            transaction = super.openTransaction();
            transaction.beginTransaction();

            // Marca todos os itens como classe C para que em seguida seja atribuida a classe A ou B
            super.setMensagem("Atualizando classificação ABC para C de todos os itens informados");
            // Every item in the range starts as class C, so items missing from the ranking below
            // stay C.
            ab50DAO.updateCurvaABC(mps, range);

            // Somatória das saídas dentro do periodo
            super.setMensagem("Obtendo a soma das movimentações de saída");
            Decimal somaSaidas = bc02DAO.findSomaLancamentosBetweenItemAndCodMovAndMovBetweenData(mps, range,
                    settedGrupos, 1, periodoInicial, periodoFinal);

            // Somatória das entradas dentro do periodo
            super.setMensagem("Obtendo a soma das movimentações de entrada");
            Decimal somaEntradas = bc02DAO.findSomaLancamentosBetweenItemAndCodMovAndMovBetweenData(mps, range,
                    settedGrupos, 0, periodoInicial, periodoFinal);

            // Consumo geral no periodo
            Decimal TDDTOTAL = somaSaidas.subtract(somaEntradas);

            // Arredonda os limites para 2 casas decimais
            Decimal valorLimiteClasseA = TDDTOTAL.multiply((taxaA)).divide(100.00, Scale.ROUND_6).round(2);
            // Example: total consumption 1000 with A 80% and B 95% gives limits 800 and 950.
            Decimal valorLimiteClasseB = TDDTOTAL.multiply((taxaB)).divide(100.00, Scale.ROUND_6).round(2);

            // Família de itens ordenada do maior para o menor consumo
            TreeSet<Item> familiaDeItens = new TreeSet<Item>(new Comparator<Item>() {
                @Override
                public int compare(Item o1, Item o2) {
                    // Sorted by descending consumption. A TreeSet drops elements that compare as
                    // equal, so items with the same consumption are ordered by code.
                    int cmp = o2.qtdeConsumida.compareTo(o1.qtdeConsumida);
                    if (cmp != 0) {
                        return cmp;
                    }
                    return o1.ab50.getAb50codigo().compareTo(o2.ab50.getAb50codigo());
                }

            });

            List listItens = ab50DAO.findByMPSBetweenCodigo(mps, range);

            // Alimentando a familía de itens
            Ab50 item;
            if (listItens != null && listItens.size() > 0) {
                Iterator<Ab50> iter = listItens.iterator();

                while (iter.hasNext()) {
                    item = iter.next();
                    String ab50codigo = item.getAb50codigo();

                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    // Somar as saídas custo dentro do periodo por item
                    super.setMensagem("Obtendo a soma das movimentações de saída do item " + ab50codigo + ".");
                    Decimal somaSaidasItem = bc02DAO.findSomaLancamentosByItemAndCodMovAndMovBetweenDataCusto(
                            item.getAb50id(), settedGrupos, 1, periodoInicial, periodoFinal);

                    // Somar as entradas custo dentro do periodo por item
                    super.setMensagem("Obtendo a soma das movimentações de entrada do item " + ab50codigo + ".");
                    Decimal somaEntradasItem = bc02DAO.findSomaLancamentosByItemAndCodMovAndMovBetweenDataCusto(
                            item.getAb50id(), settedGrupos, 0, periodoInicial, periodoFinal);

                    Decimal qtdeConsumida = somaSaidasItem.subtract(somaEntradasItem);

                    familiaDeItens.add(new Item(item, qtdeConsumida));
                }
            }

            // Acumula o consumo e classifica cada item
            Decimal TDD1A49 = new Decimal(0);
            Iterator<Item> iter = familiaDeItens.iterator();
            while (iter.hasNext()) {
                Item itemConsumo = iter.next();
                Ab50 itemCurvaABC = itemConsumo.ab50;
                Decimal qtdeConsumida = itemConsumo.qtdeConsumida;
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                // Alterando a classificação do item
                super.setMensagem("Alterando classificação ABC do item " + itemCurvaABC.getAb50codigo());

                // Running total of consumption. An item is A while the total stays within the A
                // limit, B within the B limit, and C after that.
                TDD1A49 = TDD1A49.sum(qtdeConsumida);

                // The item that makes the total cross a limit already goes to the next class.
                if (TDD1A49.compareTo(valorLimiteClasseA) <= 0) {
                    itemCurvaABC.setAb50abc("A");
                } else if (TDD1A49.compareTo(valorLimiteClasseB) <= 0) {
                    itemCurvaABC.setAb50abc("B");
                } else {
                    itemCurvaABC.setAb50abc("C");
                }

                ab50DAO.saveOrUpdate(itemCurvaABC);
            }


            RootDAO.commit(transaction);
        } catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            RootDAO.closeSession(transaction);
        }
    }

    /**
     * Pairs an item with its net consumption in the period, for use when sorting.
     */
    private class Item {
        private Ab50 ab50;
        private Decimal qtdeConsumida;

        public Item(Ab50 ab50, Decimal qtdeConsumida) {
            this.ab50 = ab50;
            this.qtdeConsumida = qtdeConsumida;
        }
    }
}
