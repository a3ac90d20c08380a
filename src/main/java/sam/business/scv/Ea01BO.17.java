package sam.business.scv;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.types.Decimal;
import sam.util.Custom;
import cadastro.Ab18;
import cadastro.Ab40;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;

public class Ea01BO extends ProcessoMultitec {
    private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    
    @Custom(projeto="Alfa, Beta")
    public MultiKeyMap comporCentrosCustoNaturezas(Set<Ea011> ea011s, Ab18 ab18, Integer qtd, Integer total, boolean naturezas) throws Exception, ValidacaoException {
        // se o item tiver detalhamento (Ea0114), os valores são distribuídos proporcionalmente à quantidade de cada detalhamento;
        // senão o item inteiro vai para o centro de custo e natureza do próprio item
        Decimal coduntsce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
        if (coduntsce == null)
            throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
        Decimal coduntfrete = ab01Dao.findOneDecimalByCcp("CAMPOFRETE", "CAS");
        if (coduntfrete == null)
            throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");
        Decimal coduntsegur = ab01Dao.findOneDecimalByCcp("CAMPOSEGURO", "CAS");
        if (coduntsegur == null)
            throw new ValidacaoException("Parâmetro CAMPOSEGURO - CAS não encontrado.");
        Decimal coduntoutra = ab01Dao.findOneDecimalByCcp("CAMPOOUTRAS", "CAS");
        if (coduntoutra == null)
            throw new ValidacaoException("Parâmetro CAMPOOUTRAS - CAS não encontrado.");
        if (total == null) {
            Decimal coduntall = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
            if (coduntall == null)
                throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
            total = coduntall.intValue();
        }
        
        if (ab18 == null)
            throw new ValidacaoException("Necessário ter parâmetro de cálculo para compor centros de custo e naturezas.");
        Ab40 natfrete = ab18.getAb40ByAb18natfrete();
        Ab40 natseguro = ab18.getAb40ByAb18natseguro();
        Ab40 natoutras = ab18.getAb40ByAb18natoutras();
        
        MultiKeyMap result = new MultiKeyMap("ab20id, valor, mapNat");
        if (ea011s != null && ea011s.size() > 0) {
            for (Ea011 ea01 : ea011s) {
                Decimal valor = ea01.getValor(total);
                if (naturezas) {
                    if (natfrete != null && qtd.equals(2)) {
                        if (ea01.getAb20() == null) {
                            throw new ValidacaoException("Não há Centro de Custo informado no item ou o mesmo está inativo.");
                        }
                        Long ab20id = ea01.getAb20().getAb20id();
                        Decimal valorLive = ea01.getValor(coduntfrete.intValue());
                        if (valorLive.compareTo(0.0) > 0) {
                            valor = valor.subtract(valorLive);
                            adicionaCentroCustoNatureza(result, valorLive, ab20id, natfrete.getAb40id());
                        }
                    }
                    if (natseguro != null) {
                        if (ea01.getAb20() == null) {
                            throw new ValidacaoException("Não há Centro de Custo informado no item ou o mesmo está inativo.");
                        }
                        Long ab20id = ea01.getAb20().getAb20id();
                        Decimal valorLive = ea01.getValor(coduntsegur.intValue());
                        if (valorLive.compareTo(0.0) > 0) {
                            valor = valor.subtract(valorLive);
                            adicionaCentroCustoNatureza(result, valorLive, ab20id, natseguro.getAb40id());
                        }
                    }
                    if (natoutras != null) {
                        if (ea01.getAb20() == null) {
                            throw new ValidacaoException("Não há Centro de Custo informado no item ou o mesmo está inativo.");
                        }
                        Long ab20id = ea01.getAb20().getAb20id();
                        Decimal valorLive = ea01.getValor(coduntoutra.intValue());
                        if (valorLive.compareTo(0.0) > 0) {
                            valor = valor.subtract(valorLive);
                            adicionaCentroCustoNatureza(result, valorLive, ab20id, natoutras.getAb40id());
                        }
                    }                    
                }
                if (valor.compareTo(0.0) < 0)
                    valor = new Decimal(0);
                if ((ea01.getEa0114s() == null) || (ea01.getEa0114s().size() <= 0)) {
                    // sem detalhamento: usa o centro de custo e a natureza do próprio item
                    if (ea01.getAb20() == null) {
                        throw new ValidacaoException("Não há Centro de Custo informado no item ou o mesmo está inativo.");
                    }
                    Long ab20id = ea01.getAb20().getAb20id();
                    if (ea01.getAb40() == null) {
                        throw new ValidacaoException("Não há Natureza informada no item ou a mesma está inativa.");
                    }
                    adicionaCentroCustoNatureza(result, valor, ab20id, ea01.getAb40().getAb40id());  
                } else {
                    // com detalhamento: distribui o valor proporcionalmente à quantidade SCE
                    Decimal qtdsce = ea01.getValor(coduntsce.intValue());
                    if (qtdsce.compareTo(0.0) == 0) {
                        throw new ValidacaoException("A quantidade SCE do item do documento não pode ser zero, pois a mesma é utilizada para se calcular\n" +
                                                     "proporcionalidades e montagem de C.Custo e Naturezas quando há detalhamento do item.");
                    }
                    int x = 0;
                    Decimal valTotalProporcional = new Decimal(0);
                    Decimal valQtdTOTProporcional = new Decimal(0);
                    for (Ea0114 live : ea01.getEa0114s()) {
                        Decimal qtdproporcional = live.getEa0114qt();
                        if (qtdproporcional.compareTo(0.0) == 0)
                            throw new ValidacaoException("A quantidade do detalhamento não pode ser zero.");
                        valQtdTOTProporcional = valQtdTOTProporcional.sum(qtdproporcional);
                        Decimal valTotalLive = new Decimal(0);
                        if ((x + 1) != ea01.getEa0114s().size()) {
                            Decimal valProp = qtdproporcional.divide(qtdsce, Scale.ROUND_34);
                            valTotalLive = valor.multiply(valProp);
                            valTotalLive = valTotalLive.round(2);
                        } else {
                            // o último detalhamento recebe o restante para evitar erros de dízima; a soma das quantidades tem que fechar com a SCE
                            if (valQtdTOTProporcional.compareTo(qtdsce) != 0) {
                                throw new ValidacaoException("O total do detalhamento não confere com a quantidade informada no item para movimentar o estoque.");
                            }
                            valTotalLive = valor.subtract(valTotalProporcional);
                        }
                        if (live.getAb20() == null) {
                            throw new ValidacaoException("Não há Centro de Custo informado no detalhamento ou o mesmo está inativo.");
                        }
                        Long ab20id = live.getAb20().getAb20id();
                        if (live.getAb40() == null) {
                            throw new ValidacaoException("Não há Natureza informada no detalhamento ou a mesma está inativa.");
                        }
                        adicionaCentroCustoNatureza(result, valTotalLive, ab20id, live.getAb40().getAb40id());
                        valTotalProporcional = valTotalProporcional.sum(valTotalLive);
                        x++;
                    }
                }
            }
        }
        return result;
    }
 
    public void adicionaCentroCustoNatureza(MultiKeyMap result, Decimal valor, Long ab20id, Long ab40id) throws Exception {
        if (valor.compareTo(0.0) <= 0)
            return;
        if (!result.containsKey(ab20id)) {
            result.put(ab20id, "ab20id", ab20id);
            result.put(ab20id, "valor", valor);            
            Map<Long, Decimal> mapNat = new HashMap<Long, Decimal>();
            mapNat.put(ab40id, valor);
            result.put(ab20id, "mapNat", mapNat);            
        } else {
            Decimal valor0 = result.getValorDecimal(ab20id, "valor");
            result.put(ab20id, "valor", valor0.sum(valor));
            Map<Long, Decimal> mapNat = (Map<Long, Decimal>) result.getValueAt(ab20id, "mapNat");
            if (!mapNat.containsKey(ab40id)) {
                mapNat.put(ab40id, valor);
            } else {
                Decimal valor1 = mapNat.get(ab40id);
                mapNat.put(ab40id, valor1.sum(valor));
            }
        }
    }
}
