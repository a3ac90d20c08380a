package sam.business.scv;
import sam.dao.cgs.Ab401DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab40;
import cadastro.Ab401;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;

public class Ea01BO extends ProcessoMultitec {
    private final Ab401DAO ab401Dao = RootDAO.factory.getAb401DAO();

    
    private void construirRateioCCByDetalhamento(MultiMap mapRateio, Ab21 conta, Ea011 contaPagar, Decimal seq, Decimal vlrRateio, boolean isContaDebito, int tpLanc, int tpOperacao) throws Exception {

        // rateio em ambos os casos será construido seguindo o rateio com base no valor do detalhamento informado no titulo a pagar
        Decimal sumRateioCC = new Decimal(0);
        int i = 0;
        Decimal vlr = contaPagar.getValor(seq.intValue());
        for (Ea0114 vo : contaPagar.getEa0114s()) {
            Ab20 centrocusto = vo.getAb20();
            Ab40 natureza = vo.getAb40();
            Decimal qtdCalc = vo.getEa0114qt();

            Decimal valor = qtdCalc.compareTo(0.0) > 0 ? qtdCalc.divide(vlr, Scale.ROUND_34) : new Decimal(0);
            Decimal rateio = new Decimal(0);

            if (i + 1 == contaPagar.getEa0114s().size()) { // ultimo
                rateio = vlrRateio.subtract(sumRateioCC);
            } else {
                rateio = vlrRateio.multiply(valor).round(2);
            }
            sumRateioCC = sumRateioCC.sum(rateio);
            if (isContaDebito == false) {// eh conta de credito esta nao eh rateavel..
                mapRateio.addRow(conta, null, natureza, rateio, centrocusto, tpLanc);
            } else { // como a conta eh a de debito ela será rateada com base no valor rateado da de credito
                Ab401 parametro = this.ab401Dao.findByUniqueKey(natureza != null ? natureza.getAb40id() : null, tpOperacao);
                if (parametro == null) {
                    throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\n" +
                                                 "Conta contábil de débito a partir da natureza" + (natureza != null ? natureza.getAb40codigo() : "") +
                                                 " e seq. " + tpOperacao + " não foi encontrada.");
                }
                mapRateio.addRow(parametro.getAb21(), null, natureza, rateio, centrocusto, tpLanc);

            }
            i++;
        }

    }

}
