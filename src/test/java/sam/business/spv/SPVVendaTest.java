/*
 * Exercises the point-of-sale sale-line services against the test database. banco() saves once a
 * client, a unit group and two items keyed by a run-unique code, and each test calls unidade() for
 * fresh units so tests do not see each other's lines. Lines are created and saved through
 * SPV0201BO, then changed in batch, repriced, discounted, moved or converted to a budget unit
 * through related services. The results are read back through the DAOs.
 */
package sam.business.spv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab31;
import cadastro.Ab35;
import cadastro.Ab36;
import cadastro.Ab38;
import cadastro.Ab50;
import cadastro.Ab60;
import cadastro.Ab601;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.scn.Db10;

/** Lançamentos de venda do PDV: criação, alterações em lote, preço, desconto, transferência, orçamento e exclusão. */
public class SPVVendaTest {

	/**
	 * Records saved once in banco() and shared by all three tests.
	 */
	static String cod;
	static Ab80 cliente;
	static Ab35 grupo;
	static Ab50 item1, item2;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// Same scheme as the receipt test with a different letter: "V" followed by at most seven
		// digits from unico().
		cod = "V" + SistemaTeste.unico() % 10000000;
		cliente = new Ab80();
		cliente.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		cliente.setAb80codigo(cod);
		RootDAO.factory.getAb80DAO().save(cliente);
		grupo = new Ab35();
		grupo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		grupo.setAb35codigo(cod);
		RootDAO.factory.getAb35DAO().saveOrUpdate(grupo);
		item1 = item("1");
		item2 = item("2");
	}

	/**
	 * Saves an item coded cod + c under the active company, with ab50mps 0.
	 */
	static Ab50 item(String c) throws Exception {
		Ab50 i = new Ab50();
		i.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		i.setAb50codigo(cod + c);
		i.setAb50mps(0);
		RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		return i;
	}

	/**
	 * Saves a unit in the shared group, attached to the shared client; c must differ per call
	 * because the code is cod + c.
	 */
	static Ab36 unidade(String c) throws Exception {
		Ab36 u = new Ab36();
		u.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		u.setAb35(grupo);
		u.setAb36codigo(cod + c);
		u.setAb80(cliente);
		RootDAO.factory.getAb36DAO().saveOrUpdate(u);
		return u;
	}

	/** lançamentos da mesa/comanda: total = qt x unitário, obs e forma de pagamento em lote, passagem para a unidade de orçamento, exclusão */
	@Test
	public void lancamentosDeVenda() throws Exception {
		SPV0201BO bo = ProcessoMultitec.factory.getSPV0201BO();
		// Each test uses its own suffixes ("M"/"O", "P"/"Q", "R"/"S") so unit codes never repeat
		// within the run.
		Ab36 mesa = unidade("M"), orcamento = unidade("O");
		// No entity is passed for l1, yet the lookup by client below expects it, so the entity is
		// expected to come from the unit, which belongs to cliente.
		Db10 l1 = bo.criarLancamento(item1, mesa, null, new Decimal(1.5), new Decimal(2.1), null, null, null, "sem gelo", null, null);
		Db10 l2 = bo.criarLancamento(item2, mesa, cliente, new Decimal(2), new Decimal(10), null, null, null, null, null, null);
		bo.gravarLancamento(l1);
		bo.gravarLancamento(l2);
		// Saving one after the other is expected to give consecutive lct numbers.
		assertEquals(l1.getDb10lct() + 1, l2.getDb10lct());
		List<Db10> doCliente = RootDAO.factory.getDb10DAO().findByUnAndEntidade(mesa.getAb36id(), cliente.getAb80id());
		assertEquals(2, doCliente.size());
		// 1.5 x 2.1 = 3.15 and 2 x 10 = 20, with the list expected in saving order.
		assertEquals(0, doCliente.get(0).getDb10total().compareTo(3.15));
		assertEquals(0, doCliente.get(1).getDb10total().compareTo(20.0));

		List<Db10> lctos = Arrays.asList(l1, l2);
		// All three batch changes take the same list; the values are checked on l2 only, after
		// reloading it.
		bo.alterarObsLctosVenda(lctos, "para viagem");
		bo.alterarObsEnderecoEntregaLctosVenda(lctos, "Rua A, 1");
		Ab38 forma = new Ab38();
		forma.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		forma.setAb38codigo(cod);
		RootDAO.factory.getAb38DAO().saveOrUpdate(forma);
		// 3 is the installment count read back as db10parcelas.
		bo.alterarFormaPgtoLctosVenda(lctos, forma.getAb38id(), 3);
		// Reloaded through the DAO so the asserts see what was stored, not the in-memory objects.
		Db10 lido = RootDAO.factory.getDb10DAO().get(l2.getDb10id(), false);
		assertEquals("para viagem", lido.getDb10obs());
		assertEquals("Rua A, 1", lido.getDb10obs2());
		assertEquals(forma.getAb38id(), lido.getAb38().getAb38id());
		assertEquals(3, lido.getDb10parcelas());

		// The where clause selects the target unit by code, binding :un to the budget unit's code.
		Ab36 nova = bo.transformarVendaEmOrcamento(lctos, mesa.getAb36id(), ParametrosWhere.createWhere("ab36codigo = :un", "un", orcamento.getAb36codigo()));
		assertEquals(orcamento.getAb36id(), nova.getAb36id());
		assertEquals(2, RootDAO.factory.getDb10DAO().findByUnAndEntidade(orcamento.getAb36id(), cliente.getAb80id()).size());
		// After the conversion the original unit must have no lines left.
		assertFalse(RootDAO.factory.getDb10DAO().isLctosByIdUN(mesa.getAb36id(), null, 1));

		// The in-memory list is deleted; since the lines now sit on the budget unit, the emptiness
		// check is made there.
		bo.excluirLctosVenda(lctos);
		assertTrue(RootDAO.factory.getDb10DAO().findByUnAndEntidade(orcamento.getAb36id(), cliente.getAb80id()).isEmpty());
	}

	/** troca de tabela de preço reprecifica as linhas; o desconto total é rateado pelo total de cada linha; itens passam entre unidades */
	@Test
	public void precoDescontoETransferencia() throws Exception {
		SPV0201BO bo = ProcessoMultitec.factory.getSPV0201BO();
		Ab36 mesa = unidade("P"), outra = unidade("Q");
		Db10 l1 = bo.criarLancamento(item1, mesa, cliente, new Decimal(2), new Decimal(1), null, null, null, null, null, null);
		Db10 l2 = bo.criarLancamento(item2, mesa, cliente, new Decimal(1), new Decimal(1), null, null, null, null, null, null);
		bo.gravarLancamento(l1);
		bo.gravarLancamento(l2);
		List<Db10> lctos = Arrays.asList(l1, l2);

		Ab60 tabela = new Ab60();
		tabela.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		tabela.setAb60codigo(cod + "T");
		RootDAO.factory.getAb60DAO().saveOrUpdate(tabela);
		Ab31 cond = new Ab31();
		cond.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		cond.setAb31codigo(cod + "C");
		RootDAO.factory.getAb31DAO().saveOrUpdate(cond);
		// Prices under the same table and condition: 15 for item1 and 70 for item2.
		for (Object[] p : new Object[][] { { item1, 15.0 }, { item2, 70.0 } }) {
			Ab601 preco = new Ab601();
			preco.setAb60(tabela);
			preco.setAb31(cond);
			preco.setAb50((Ab50) p[0]);
			preco.setAb601preco(new Decimal((Double) p[1]));
			RootDAO.factory.getAb601DAO().saveOrUpdate(preco);
		}
		// Expected after repricing: l1 with quantity 2 gives 2 x 15 = 30; l2 with quantity 1 gets
		// unit 70, so the lines total 100.
		ProcessoMultitec.factory.getSPV0201P5BO().alterarTabelaPreco(tabela, lctos, cond);
		assertEquals(0, RootDAO.factory.getDb10DAO().get(l1.getDb10id(), false).getDb10total().compareTo(30.0));
		assertEquals(0, RootDAO.factory.getDb10DAO().get(l2.getDb10id(), false).getDb10unit().compareTo(70.0));

		// 10,00 de desconto sobre 100,00: 3,00 na linha de 30,00 e o resto, 7,00, na última
		ProcessoMultitec.factory.getSPV0201P8BO().ratearDescontoNosItens(new Decimal(100), new Decimal(10), lctos);
		assertEquals(0, RootDAO.factory.getDb10DAO().get(l1.getDb10id(), false).getDb10desc().compareTo(3.0));
		assertEquals(0, RootDAO.factory.getDb10DAO().get(l2.getDb10id(), false).getDb10desc().compareTo(7.0));

		// The assertions expect l1, passed in the first list, to stay on mesa and l2, passed in
		// the second list, to end up on outra under the same client.
		ProcessoMultitec.factory.getSPV0202P1P2BO().transferirItensEntreUnidadesNegocio(mesa, cliente, null, null, Arrays.asList(l1), outra, cliente, null, null, Arrays.asList(l2));
		assertEquals(1, RootDAO.factory.getDb10DAO().findByUnAndEntidade(mesa.getAb36id(), cliente.getAb80id()).size());
		List<Db10> naOutra = RootDAO.factory.getDb10DAO().findByUnAndEntidade(outra.getAb36id(), cliente.getAb80id());
		assertEquals(1, naOutra.size());
		assertEquals(l2.getDb10id(), naOutra.get(0).getDb10id());
		// The moved line is expected to carry a sale identifier after the transfer.
		assertTrue(naOutra.get(0).getDb10identvda() != null);
	}

	/** a unidade de orçamento que recebe os lançamentos fica em uso depois da passagem */
	@Test
	public void unidadeDoOrcamentoFicaEmUso() throws Exception {
		SPV0201BO bo = ProcessoMultitec.factory.getSPV0201BO();
		Ab36 mesa = unidade("R"), orcamento = unidade("S");
		Db10 l1 = bo.criarLancamento(item1, mesa, cliente, new Decimal(1), new Decimal(5), null, null, null, null, null, null);
		bo.gravarLancamento(l1);
		bo.transformarVendaEmOrcamento(Arrays.asList(l1), mesa.getAb36id(), ParametrosWhere.createWhere("ab36codigo = :un", "un", orcamento.getAb36codigo()));
		// Reloaded from the DAO; 1 is the in-use value expected on the unit that received the
		// lines.
		assertEquals(1, RootDAO.factory.getAb36DAO().get(orcamento.getAb36id(), false).getAb36emuso());
	}
}
