package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab31;
import cadastro.Ab45;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa85;
import sam.vo.scv.Cb06;
import sam.vo.srf.Ea01;

/** Faturamento de pedidos de venda: cada pedido é faturado com os dados de transporte e o número informados na tela. */
public class SRF2001BOTest {

	@Test
	public void cadaPedidoEFaturadoComNumeroEFreteDaTela() throws Exception {
		SistemaTeste.instalar();
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAATUALSAIDA", "SRF", "01/03/2024");
		Ab15 tipo = DadosSRF.tipoDocumento();
		Ab80 cliente = DadosSRF.entidade("CLIENTE PEDIDO");
		Ab18 nota = new Ab18();
		nota.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(nota.getNomeEmpCentralizadora()));
		nota.setAb18codigo(DadosSRF.cod());
		RootDAO.factory.getAb18DAO().save(nota);
		Ab18 pcdPedido = new Ab18();
		pcdPedido.setAa65(nota.getAa65());
		pcdPedido.setAb18codigo(DadosSRF.cod());
		pcdPedido.setAb18(nota);
		RootDAO.factory.getAb18DAO().save(pcdPedido);
		MultiMap itens = new MultiMap("ea011id, saldo, qtdeFat, cb061id");
		for (int p = 1; p <= 2; p++) {
			Ea01 pedido = DadosSRF.documento(tipo, 900 + p, cliente, new GregorianCalendar(2024, 2, 1).getTime());
			pedido.setAb18(pcdPedido);
			RootDAO.factory.getEa01DAO().saveOrUpdate(pedido);
			for (int i = 0; i < 2; i++)
				itens.addRow(DadosSRF.itemDoc(pedido, DadosSRF.item("789" + p + i), "3").getEa011id(), new Decimal(3), new Decimal(3), null);
		}
		// o faturamento de cada pedido (já testado pelas notas que gera) só registra o que recebe
		List<String> faturados = new ArrayList<String>();
		SRF2001BO bo = new SRF2001BO() {
			@Override
			protected boolean faturarPedidoVenda(Ea01 pedido, Ab18 parametro, MultiMap itens, Cb06 romaneio, Set<Ab18> usados, Ab15 tipoDocumento, Integer numeroDoc, Date dataEmissao,
					Time horaEmissao, Date dataSaida, Time horaSaida, Date dataCambio, Ab80 entidadeDespacho, Ab80 entidadeRedespacho, Date dataDespacho, String motorista,
					String cpfMotorista, Integer despFrete, Integer despFreteRed, Integer modFrete, Aa85 veiculo1, Aa85 veiculo2, Aa85 veiculo3, Integer modoParcelamento,
					Ab31 condPagamento, Ab45 grupo, List<String> mensagens, List<Ea01> documentosGerados, boolean usarAdiantamento) {
				faturados.add(pedido.getEa01num() + " " + itens.size() + " " + parametro.getAb18codigo().equals(nota.getAb18codigo()) + " num=" + numeroDoc + " frete=" + despFrete
						+ "/" + despFreteRed + " mod=" + modFrete + " " + motorista);
				return true;
			}
		};
		Date emissao = new GregorianCalendar(2024, 2, 5).getTime();
		assertTrue(bo.faturarPedidosVenda(itens, emissao, null, emissao, null, null, null, null, emissao, "JOSE", null, 1234, 1, 2, null, null, null, 0, null, null,
				new ArrayList<String>(), null, false, false));
		assertEquals("[901 2 true num=1234 frete=1/2 mod=0 JOSE, 902 2 true num=1234 frete=1/2 mod=0 JOSE]", faturados.toString());
		// sem número informado a numeração segue o tipo do documento
		faturados.clear();
		bo.faturarPedidosVenda(itens, emissao, null, emissao, null, null, null, null, emissao, "JOSE", null, null, 3, 3, null, null, null, 9, null, null,
				new ArrayList<String>(), null, false, false);
		assertEquals("[901 2 true num=null frete=3/3 mod=9 JOSE, 902 2 true num=null frete=3/3 mod=9 JOSE]", faturados.toString());
		// o faturamento avança a data atual de saída; volta à da instalação
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAATUALSAIDA", "SRF", "01/01/2000");
	}
}
