/*
 * Runs the business operations on financial documents against a real test database, which the
 * Financeiro fixture prepares once before any test runs. Each test builds its documents through
 * Financeiro helpers and runs one business object from ProcessoMultitec.factory: saving, batch
 * changes, write-offs, forecasts, reparcelling, joining, SCI files or text import. It then rereads
 * the rows through RootDAO, so the asserts check what was stored and not the objects in memory.
 * Tests share the database and the cliente entity, so each one uses its own document numbers to
 * keep unique keys from clashing.
 */
package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab20;
import cadastro.Ab80;
import sam.dao.BancoTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;

/** Documentos financeiros: gravação e as manutenções em lote. */
public class Da02BOTest {

	/**
	 * Entity shared by most tests; it is created once in banco, so documents from different tests
	 * sit under the same entity and differ only by number, series and parcela.
	 */
	static Ab80 cliente;

	/**
	 * Runs once per class and must come first, because the helpers read fixture fields such as
	 * tipo, cc, nat, portador and operacao that instalar is expected to set up.
	 */
	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		cliente = Financeiro.entidade("Cliente dos documentos");
	}

	/**
	 * Rereads the document by id from the DAO, so asserts see the state saved by the business
	 * call; the argument only supplies the id.
	 */
	static Da02 ler(Da02 d) throws Exception {
		return RootDAO.factory.getDa02DAO().get(d.getDa02id());
	}

	/** série e parcela vazias viram "0"; a mesma chave não se grava duas vezes */
	@Test
	public void gravarDocumento() throws Exception {
		// The parcela argument is null here, and the asserts below show it stored as "0", with the
		// series also "0".
		Da02 d = Financeiro.documento(cliente, 0, 9001, null, Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 100, null);
		// Same number with parcela "2" is a different key, so this save must succeed and not count
		// as a duplicate.
		Financeiro.documento(cliente, 0, 9001, "2", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 5, 1), 100, null);
		Da02 lido = ler(d);
		assertEquals("0", lido.getDa02parcela());
		assertEquals("0", lido.getDa02serie());
		assertEquals(Financeiro.data(2024, 4, 1), lido.getDa02dtvctoo());
		// A fresh document with the default second argument comes back with pgtoautoriz 1; compare
		// autorizarPagamento, where the document starts from a different value.
		assertEquals(1, lido.getDa02pgtoautoriz());
		// Parcela "0" matches the first document's stored null-to-"0" parcela, so the key (number,
		// series, parcela, quita, entity) repeats and the save is refused.
		ValidacaoException e = assertThrows(ValidacaoException.class,
				() -> Financeiro.documento(cliente, 0, 9001, "0", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 50, null));
		assertTrue(e.getMessage().startsWith("Documento Financeiro Número: 9001, Série: 0, Parcela: 0, Quita: 0 e Entidade: " + cliente.getAb80codigo() + " já existe."),
				e.getMessage());
	}

	/** portador e operação trocados em lote; novo vencimento com a observação somada à anterior */
	@Test
	public void portadorOperacaoEVencimentos() throws Exception {
		Da02 a = Financeiro.documento(cliente, 0, 9002, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 100, null);
		Da02 b = Financeiro.documento(cliente, 0, 9002, "2", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 5, 1), 100, null);
		// The portador argument is null; the test only checks that the date given reaches the
		// second document of the list.
		ProcessoMultitec.factory.getSCF0401BO().alterarPortadoresOperacoes(Arrays.asList(a, b), null, Financeiro.operacao, Financeiro.data(2024, 3, 5));
		assertEquals(Financeiro.data(2024, 3, 5), ler(b).getDa02dtportoper());
		// Column names fix the order of the values in each addRow: document, real due date,
		// nominal due date, note.
		MultiMap m = new MultiMap("da02, vctor, vcton, obs");
		Da02 lido = ler(a);
		// The note is set only in memory on the object placed in the row; the expected
		// "Primeira\nProrrogado" shows the row note is appended to the document's current note
		// after a line break.
		lido.setDa02obs("Primeira");
		// vctor receives 15/04 and vcton 10/04, following the column order, which is why the
		// asserts below swap them against the argument positions.
		m.addRow(lido, Financeiro.data(2024, 4, 15), Financeiro.data(2024, 4, 10), "Prorrogado");
		// Null dates leave the due date as it was: the assert further down still finds 2024-05-01
		// on b.
		m.addRow(ler(b), null, null, "Sem mudança");
		ProcessoMultitec.factory.getSCF0501BO().alterarVencimentos(m);
		lido = ler(a);
		assertEquals(Financeiro.data(2024, 4, 10), lido.getDa02dtvcton());
		assertEquals(Financeiro.data(2024, 4, 15), lido.getDa02dtvctor());
		assertEquals("Primeira\nProrrogado", lido.getDa02obs());
		assertEquals(Financeiro.data(2024, 5, 1), ler(b).getDa02dtvcton());
	}

	/** novo valor redistribuído no centro de custo e na natureza; a exclusão apaga o documento */
	@Test
	public void alterarEExcluirDocumentos() throws Exception {
		// Read back first so the document carries its saved cost centre and nature rows before the
		// value changes.
		Da02 d = ler(Financeiro.documento(cliente, 0, 9003, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 200, null));
		d.setDa02valor(new Decimal(150));
		SCF0509BO bo = ProcessoMultitec.factory.getSCF0509BO();
		// Value goes from 200 to 150; with a single cost centre holding a single nature, both must
		// end up with the full 150.
		bo.alterarDocumentos(Collections.singletonList(d));
		Da021 cc = ler(d).getDa021s().iterator().next();
		assertEquals(0, cc.getDa021valor().compareTo(150.0));
		assertEquals(0, cc.getDa0211s().iterator().next().getDa0211valor().compareTo(150.0));
		// Deletes a freshly read copy, since the one in hand was changed by alterarDocumentos.
		bo.excluirDocumentos(Collections.singletonList(ler(d)));
		assertNull(RootDAO.factory.getDa02DAO().get(d.getDa02id()));
	}

	/** documento ligado a uma reserva (db20, chave estrangeira do site): a exclusão falha em vez de passar por feita */
	@Test
	public void excluirDocumentoDeUmaReserva() throws Exception {
		Da02 d = ler(Financeiro.documento(cliente, 0, 9041, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 70, null));
		// Opens its own JDBC connection as postgres to the test database, outside the DAO, to
		// change the db20 table directly.
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + BancoTeste.servidor() + "/" + BancoTeste.banco(), "postgres", "");
				Statement s = c.createStatement();
				PreparedStatement ins = c.prepareStatement("INSERT INTO db20 (db20id, db20versao, db20docfin) VALUES (?, 0, ?)");
				PreparedStatement del = c.prepareStatement("DELETE FROM db20 WHERE db20docfin = ?")) {
			// The foreign key makes the database reject deleting a da02 row still referenced from
			// db20, which is the failure the test needs.
			s.execute("ALTER TABLE db20 ADD CONSTRAINT db20_docfin_fk FOREIGN KEY (db20docfin) REFERENCES da02 (da02id)");
			// Gets a unique id from SistemaTeste.unico, so repeated runs do not collide on the
			// db20 primary key.
			ins.setLong(1, SistemaTeste.unico());
			ins.setLong(2, d.getDa02id());
			ins.execute();
			try {
				// The delete must surface the database error as a RuntimeException, and the next
				// line proves the document is still stored.
				assertThrows(RuntimeException.class, () -> ProcessoMultitec.factory.getDa02BO().excluirDocumentoFinanceiro(d));
				assertEquals(d.getDa02id(), ler(d).getDa02id());
			} finally {
				// Removes the db20 row and then the constraint even when an assert fails, so later
				// tests can delete documents normally.
				del.setLong(1, d.getDa02id());
				del.execute();
				s.execute("ALTER TABLE db20 DROP CONSTRAINT db20_docfin_fk");
			}
		}
	}

	/** desautorizado sem aprovadores; autorizado quando outro usuário aprova por quem está logado */
	@Test
	public void autorizarPagamento() throws Exception {
		// Created with 1 as the second argument, unlike the other tests; after the refusal below
		// pgtoautoriz reads 0.
		Da02 d = ler(Financeiro.documento(cliente, 1, 9004, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 80, null));
		Aa30 logado = VariaveisDoSistemaVO.getInstance().getUsuarioLogado();
		SCF0510BO bo = ProcessoMultitec.factory.getSCF0510BO();
		// Refusing authorisation with the logged-in user as both approver and user sets
		// pgtoautoriz to 0.
		bo.autorizarDocumentos(Collections.singletonList(d), false, logado, logado);
		assertEquals(0, ler(d).getDa02pgtoautoriz());
		// Keeps the last three digits of the unique number: 123456789 gives "APROV789".
		String login = "APROV" + SistemaTeste.unico() % 1000;
		SistemaTeste.usuario(login, "x", null);
		Aa30 outro = RootDAO.factory.getAa30DAO().findByUniqueKey(login);
		// Authorising with another user approving for the logged-in one sets pgtoautoriz to 1.
		bo.autorizarDocumentos(Collections.singletonList(ler(d)), true, outro, logado);
		assertEquals(1, ler(d).getDa02pgtoautoriz());
	}

	/** baixa parcial: o documento original fica com o saldo e com os juros na proporção do saldo */
	@Test
	public void baixaParcialProporcionaJuros() throws Exception {
		Da02 d = Financeiro.novoDocumento(cliente, 0, 9021, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 100, null);
		// Interest is set before the first save, so the stored document holds 100 of value and 10
		// of interest.
		d.setDa02juros(new Decimal(10));
		ProcessoMultitec.factory.getDa02BO().gravaDocumentoFinanceiro(d);
		Da02 b = ler(d);
		// The write-off needs a receipt record, payment and write-off dates, and the paid and net
		// amounts, here 40 of 100.
		b.setAb49(Financeiro.recebimento());
		b.setDa02dtpgto(Financeiro.data(2024, 4, 1));
		b.setDa02dtbaixa(Financeiro.data(2024, 4, 1));
		b.setDa02valorq(new Decimal(40));
		b.setDa02liquidoq(new Decimal(40));
		ProcessoMultitec.factory.getDa02BO().baixarDocumentoAndAtualizaComissao(b);
		// Balance 100 - 40 = 60 stays on the original document, and interest is cut in the same
		// ratio: 10 * 60 / 100 = 6.
		assertEquals(0, ler(d).getDa02valor().compareTo(60.0));
		assertEquals(0, ler(d).getDa02juros().compareTo(6.0));
	}

	/** baixado em parte, o total vencido soma só o saldo em aberto; a busca pela chave devolve o documento em aberto */
	@Test
	public void totalVencidoSemAParteQuitada() throws Exception {
		// Own entity, so the overdue total below counts only this document.
		Ab80 ent = Financeiro.entidade("Cliente com vencidos");
		Da02 d = Financeiro.novoDocumento(ent, 0, 9031, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 100, null);
		ProcessoMultitec.factory.getDa02BO().gravaDocumentoFinanceiro(d);
		Da02 b = ler(d);
		b.setAb49(Financeiro.recebimento());
		b.setDa02dtpgto(Financeiro.data(2024, 4, 1));
		b.setDa02dtbaixa(Financeiro.data(2024, 4, 1));
		b.setDa02valorq(new Decimal(40));
		b.setDa02liquidoq(new Decimal(40));
		ProcessoMultitec.factory.getDa02BO().baixarDocumentoAndAtualizaComissao(b);
		// Filter on the entity column; the two empty ParametrosWhere add no further conditions.
		ParametrosWhere daEntidade = new ParametrosWhere("da02ent = :ent", "ent", ent.getAb80id());
		// Due date 2024-04-01 lies inside the 2024 range, and only the unpaid 60 of the 100 is
		// summed.
		Decimal total = RootDAO.factory.getDa02DAO().findTotalDoctosComVctoMenorQueDataAtual(true, daEntidade, new ParametrosWhere(), new ParametrosWhere(),
				Financeiro.data(2024, 1, 1), Financeiro.data(2024, 12, 31), false);
		assertEquals(0, total.compareTo(60.0));
		// Key lookup with series "0", parcela "1" and quita 0 must find exactly one row, and it is
		// the original document, so the write-off kept the open balance there.
		List<Da02> abertos = RootDAO.factory.getDa02DAO().findDocsByUKComQuitaIgualZero(ent.getAb80id(), d.getAb15().getAb15id(), 9031, "0", "1", 0L);
		assertEquals(1, abertos.size());
		assertEquals(d.getDa02id(), abertos.get(0).getDa02id());
	}

	/** a réplica começa no mês inicial escolhido, não no mês seguinte ao vencimento da previsão */
	@Test
	public void replicarAPartirDoMesInicial() throws Exception {
		// Forecast due on the 10th of March; the replication range starts in June.
		Da02 p = Financeiro.novoDocumento(cliente, 0, 9010, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 3, 10), 100, null);
		p.setDa02prev(1);
		ProcessoMultitec.factory.getDa02BO().gravaDocumentoFinanceiro(p);
		// With the range 01/06 to 30/06 the replica falls on 10/06, keeping the day of the month
		// and starting in the chosen month rather than in April.
		ProcessoMultitec.factory.getSCF0301BO().replicarPrevisoes(Collections.singletonList(p), Financeiro.data(2024, 6, 1), Financeiro.data(2024, 6, 30), false);
		// The fifth argument "1" identifies the first replica, the same value used for April in
		// previsoes.
		Da02 junho = RootDAO.factory.getDa02DAO().findByPrevisao(cliente.getAb80id(), Financeiro.tipo.getAb15id(), 9010, "1", "1", 0);
		assertEquals(Financeiro.data(2024, 6, 10), junho.getDa02dtvcton());
	}

	/** previsões: reajuste proporcional, réplica mensal pela série, passagem a real e exclusão */
	@Test
	public void previsoes() throws Exception {
		Da02 p = Financeiro.novoDocumento(cliente, 0, 9005, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 3, 10), 200, null);
		p.setDa02prev(1);
		ProcessoMultitec.factory.getDa02BO().gravaDocumentoFinanceiro(p);
		SCF0301BO bo = ProcessoMultitec.factory.getSCF0301BO();
		// Factor 1.1 on 200 gives 220, and the single cost centre follows the new value.
		bo.reajustarPrevisoes(Collections.singletonList(ler(p)), new Decimal(1.1));
		Da02 lida = ler(p);
		assertEquals(0, lida.getDa02valor().compareTo(220.0));
		assertEquals(0, lida.getDa021s().iterator().next().getDa021valor().compareTo(220.0));
		// Range April 1 to May 31 yields two replicas, told apart by the fifth finder argument:
		// "1" for April and "2" for May, both due on the 10th.
		bo.replicarPrevisoes(Collections.singletonList(lida), Financeiro.data(2024, 4, 1), Financeiro.data(2024, 5, 31), false);
		Da02 abril = RootDAO.factory.getDa02DAO().findByPrevisao(cliente.getAb80id(), Financeiro.tipo.getAb15id(), 9005, "1", "1", 0);
		Da02 maio = RootDAO.factory.getDa02DAO().findByPrevisao(cliente.getAb80id(), Financeiro.tipo.getAb15id(), 9005, "1", "2", 0);
		assertEquals(Financeiro.data(2024, 4, 10), abril.getDa02dtvcton());
		assertEquals(Financeiro.data(2024, 5, 10), maio.getDa02dtvcton());
		assertEquals(0, maio.getDa02valor().compareTo(220.0));
		// Each replica copies the forecast's cost centre and a single nature, each carrying the
		// full 220.
		for (Da02 r : Arrays.asList(ler(abril), ler(maio))) {
			Da021 cc = r.getDa021s().iterator().next();
			assertEquals(Financeiro.cc.getAb20id(), cc.getAb20().getAb20id());
			assertEquals(1, cc.getDa0211s().size());
			assertEquals(Financeiro.nat.getAb40id(), cc.getDa0211s().iterator().next().getAb40().getAb40id());
			assertEquals(0, cc.getDa0211s().iterator().next().getDa0211valor().compareTo(220.0));
		}
		// Turns the April replica into a real document, so prev drops to 0.
		bo.alterarParaReal(Collections.singletonList(ler(abril)));
		assertEquals(0, ler(abril).getDa02prev());
		// April, now real, is left out; only the forecast and the May replica are passed, and May
		// must be gone afterwards.
		bo.excluirPrevisoes(Arrays.asList(ler(p), ler(maio)));
		assertNull(RootDAO.factory.getDa02DAO().get(maio.getDa02id()));
	}

	/** documentos gerados na tela gravados com as datas e valores da grade, centro de custo e natureza no valor */
	@Test
	public void gravarDocumentosGerados() throws Exception {
		// Built but not saved; gravarDocumentosGerados saves them with the grid values, so the
		// placeholder value 1 and dates are replaced.
		Da02 a = Financeiro.novoDocumento(cliente, 0, 9006, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 3, 1), 1, null);
		Da02 b = Financeiro.novoDocumento(cliente, 0, 9006, "2", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 3, 1), 1, null);
		// Column names set the order of the values in each put, after the document key.
		MultiKeyMap grade = new MultiKeyMap("dtLcto, dtEmis, dtvcton, dtvctor, valor, juros, multa, encargos, desconto, dtlimdesc, tx0, tx1, tx2, tx3, tx4");
		Decimal zero = new Decimal(0);
		// For a: value 90, nominal due 02/04, real due 03/04, no discount limit date, every charge
		// and rate zero.
		grade.put(a, Financeiro.data(2024, 3, 2), Financeiro.data(2024, 3, 2), Financeiro.data(2024, 4, 2), Financeiro.data(2024, 4, 3), new Decimal(90), zero, zero, zero,
				zero, null, zero, zero, zero, zero, zero);
		grade.put(b, Financeiro.data(2024, 3, 2), Financeiro.data(2024, 3, 2), Financeiro.data(2024, 5, 2), Financeiro.data(2024, 5, 3), new Decimal(60), zero, zero, zero,
				zero, null, zero, zero, zero, zero, zero);
		ProcessoMultitec.factory.getSCF0508BO().gravarDocumentosGerados(grade);
		Da02 lido = ler(b);
		assertEquals(0, lido.getDa02valor().compareTo(60.0));
		// The real due date comes from the grid's dtvctor column, 03/05 for b.
		assertEquals(Financeiro.data(2024, 5, 3), lido.getDa02dtvctor());
		Da021 cc = lido.getDa021s().iterator().next();
		assertEquals(0, cc.getDa021valor().compareTo(60.0));
		assertEquals(0, cc.getDa0211s().iterator().next().getDa0211valor().compareTo(60.0));
		assertEquals(0, ler(a).getDa02valor().compareTo(90.0));
	}

	/** documento gerado com dois centros de custo (60 e 40 de 100) gravado por 50: cada centro e sua natureza ficam com a sua parte */
	@Test
	public void gravarDocumentosGeradosComRateio() throws Exception {
		// Second cost centre in the same group as Financeiro.cc, saved so the document can
		// reference it.
		Ab20 filial = new Ab20();
		filial.setAa65(Financeiro.cc.getAa65());
		filial.setAb20codigo("0100009");
		filial.setAb20nome("Filial");
		filial.setAb20tipo(0);
		filial.setAb20sco(0);
		RootDAO.factory.getAb20DAO().saveOrUpdate(filial);
		Da02 d = Financeiro.novoDocumento(cliente, 0, 9016, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 3, 1), 100, null);
		// The cost centre and nature made by novoDocumento are cut from 100 to 60, so the two
		// parts add up to the value of 100.
		Da021 geral = d.getDa021s().iterator().next();
		geral.setDa021valor(new Decimal(60));
		geral.getDa0211s().iterator().next().setDa0211valor(new Decimal(60));
		Da021 outro = new Da021();
		// Links the new cost centre to the document with 40, and the next line links a nature of
		// 40 to it.
		outro.comporEntidade(d, filial, new Decimal(40));
		new Da0211().comporEntidade(outro, Financeiro.nat, new Decimal(40));
		MultiKeyMap grade = new MultiKeyMap("dtLcto, dtEmis, dtvcton, dtvctor, valor, juros, multa, encargos, desconto, dtlimdesc, tx0, tx1, tx2, tx3, tx4");
		Decimal zero = new Decimal(0);
		// Grid value 50 is half of 100, so each part is halved: 60 becomes 30 and 40 becomes 20.
		grade.put(d, Financeiro.data(2024, 3, 2), Financeiro.data(2024, 3, 2), Financeiro.data(2024, 4, 2), Financeiro.data(2024, 4, 2), new Decimal(50), zero, zero, zero,
				zero, null, zero, zero, zero, zero, zero);
		ProcessoMultitec.factory.getSCF0508BO().gravarDocumentosGerados(grade);
		for (Da021 cc : ler(d).getDa021s()) {
			// Chooses the expected share by cost centre id, since the set's iteration order is not
			// fixed.
			double parte = cc.getAb20().getAb20id().equals(filial.getAb20id()) ? 20 : 30;
			assertEquals(0, cc.getDa021valor().compareTo(parte), cc.getDa021valor().toString());
			assertEquals(0, cc.getDa0211s().iterator().next().getDa0211valor().compareTo(parte));
		}
	}

	/** IDM dos documentos: o layout do usuário recebe número, parcela, valor e entidade de cada um */
	@Test
	public void idmDosDocumentos(@TempDir File pasta) throws Exception {
		Da02 a = Financeiro.documento(cliente, 0, 9007, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 100, null);
		Da02 b = Financeiro.documento(cliente, 0, 9007, "2", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 5, 1), 250.5, null);
		Financeiro.empresa();
		// Layout with four fields; getDadosIDM returns their values for each document in that
		// order, flattened by Financeiro.textos.
		String layout = Financeiro.layout(pasta, "IDMDOC", "da02num", "da02parcela", "da02valor", "ab80codigo");
		String c = cliente.getAb80codigo();
		// Values print without trailing zeros: 100 as "100" and 250.5 as "250.5".
		assertEquals(Arrays.asList("9007", "1", "100", c, "9007", "2", "250.5", c),
				Financeiro.textos(ProcessoMultitec.factory.getSCF0901BO().getDadosIDM(layout, Arrays.asList(a.getDa02id(), b.getDa02id()), false)));
	}

	/** dois documentos (100 e 50) reparcelados em três de 50: os originais saem, as parcelas novas levam a origem na observação */
	@Test
	public void reparcelar() throws Exception {
		Da02 a = Financeiro.documento(cliente, 0, 9008, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 100, null);
		Da02 b = Financeiro.documento(cliente, 0, 9008, "2", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 5, 1), 50, null);
		// Column names fix the order of the values after each parcel key.
		MultiKeyMap parcelas = new MultiKeyMap("parcela, dtvcton, dtvctor, valor, juros, multa, encargos, desconto, dtlimdesc, Vales");
		Decimal zero = new Decimal(0);
		// Three parcels of 50 replace 100 + 50 = 150, due on the 10th of June, July and August
		// (month 5 + i) and named R1 to R3.
		for (int i = 1; i <= 3; i++) {
			Date vcto = Financeiro.data(2024, 5 + i, 10);
			parcelas.put(i, "R" + i, vcto, vcto, new Decimal(50), zero, zero, zero, zero, null, null);
		}
		// Returns the ids of the new documents; this call removes the originals, as the check on a
		// shows.
		Set<Long> novos = ProcessoMultitec.factory.getSCF0507BO().reparcelarDocumentos(Arrays.asList(ler(a), ler(b)), parcelas, null, null, null, null, null, null, null,
				true, null, null, null, null, null, null);
		assertEquals(3, novos.size());
		assertNull(RootDAO.factory.getDa02DAO().get(a.getDa02id()));
		for (Long id : novos) {
			Da02 n = RootDAO.factory.getDa02DAO().get(id);
			assertEquals(0, n.getDa02valor().compareTo(50.0));
			assertEquals(0, n.getDa021s().iterator().next().getDa021valor().compareTo(50.0));
			// The note lists each source document as number - parcela, separated by commas.
			assertTrue(n.getDa02obs().contains("Documento gerado a partir dos documentos: 9008 - 1, 9008 - 2"), n.getDa02obs());
		}
	}

	/** dois documentos da entidade juntados num só de 150; gravado, os originais são excluídos */
	@Test
	public void juntarDocumentos() throws Exception {
		Da02 a = Financeiro.documento(cliente, 0, 9009, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 100, null);
		Da02 b = Financeiro.documento(cliente, 0, 9009, "2", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 5, 1), 50, null);
		SCF0505BO bo = ProcessoMultitec.factory.getSCF0505BO();
		Decimal zero = new Decimal(0);
		// Only builds the joined document in memory, mapped to the ids it came from; nothing is
		// saved or deleted until gravarDocumentosJungidos runs.
		Map<Da02, List<Long>> juntos = bo.jungirDocumentos(Arrays.asList(a.getDa02id(), b.getDa02id()), true, Financeiro.receber, "Agrupado", Financeiro.tipo, null,
				Financeiro.portador, Financeiro.operacao, cliente, Financeiro.data(2024, 3, 20), Financeiro.data(2024, 6, 10), Financeiro.data(2024, 3, 20), zero, zero, zero,
				false, false, null, null, null, null, null, null);
		assertEquals(1, juntos.size());
		Da02 novo = juntos.keySet().iterator().next();
		assertEquals(0, novo.getDa02valor().compareTo(150.0));
		// Saving the map creates the 100 + 50 = 150 document with the nominal due date 10/06
		// passed above and removes the originals.
		Set<Long> ids = bo.gravarDocumentosJungidos(juntos, true, true, Financeiro.receber, "Agrupado", Financeiro.tipo, Financeiro.portador, Financeiro.operacao,
				Financeiro.data(2024, 3, 20));
		assertNull(RootDAO.factory.getDa02DAO().get(a.getDa02id()));
		Da02 gravado = RootDAO.factory.getDa02DAO().get(ids.iterator().next());
		assertEquals(0, gravado.getDa02valor().compareTo(150.0));
		assertEquals(Financeiro.data(2024, 6, 10), gravado.getDa02dtvcton());
	}

	/** remessa ao SCI dos documentos do devedor, marcados como enviados; o retorno os marca como retornados */
	@Test
	public void remessaERetornoSCI(@TempDir File pasta) throws Exception {
		Ab80 devedor = Financeiro.entidade("Devedor");
		// Sets this date on the debtor and saves it before the documents are exported.
		devedor.setAb80cpvda(Financeiro.data(2023, 1, 5));
		RootDAO.factory.getAb80DAO().saveOrUpdate(devedor);
		Da02 a = Financeiro.documento(devedor, 0, 9010, "1", Financeiro.data(2024, 1, 2), Financeiro.data(2024, 2, 1), 100, null);
		Da02 b = Financeiro.documento(devedor, 0, 9010, "2", Financeiro.data(2024, 1, 2), Financeiro.data(2024, 3, 1), 250.5, null);
		// Writes SCI.txt into the temporary folder, read back next as ISO-8859-1.
		ProcessoMultitec.factory.getSCF4001BO().exportarRemessa(Arrays.asList(ler(a), ler(b)), 1, null, null, pasta.getPath(), "sci", null, null, false);
		List<String> linhas = java.nio.file.Files.readAllLines(new File(pasta, "SCI.txt").toPath(), java.nio.charset.StandardCharsets.ISO_8859_1);
		assertEquals(2, linhas.size());
		// The first line starts with "I" followed by the entity's ni.
		assertTrue(linhas.get(0).startsWith("I" + devedor.getAa80().getAa80ni()), linhas.get(0));
		// valor e líquido em 13 posições, emissão e vencimento
		assertTrue(linhas.get(1).contains("R$  00000000250500000000000000" + "0201202401032024"), linhas.get(1));
		Da02 enviado = ler(b);
		// After export the document is marked sent (2) with the file name "SCI"; processing the
		// return moves it to 3.
		assertEquals(2, enviado.getDa02spcenv());
		assertEquals("SCI", enviado.getDa02spcnome());
		ProcessoMultitec.factory.getSCF4002BO().atualizarRetorno(Arrays.asList(ler(a), enviado));
		assertEquals(3, ler(a).getDa02spcenv());
	}

	/** arquivo texto de documentos: a receber e a pagar gravados com valores em centavos e o tipo, portador e operação padrão */
	@Test
	public void importarDocumentosDoArquivo(@TempDir File pasta) throws Exception {
		File arquivo = new File(pasta, "documentos.txt");
		// Ten empty fields joined by "|" fill the representative and rate columns in a single slot
		// of the line.
		String c = cliente.getAb80codigo(), repsETaxas = String.join("|", Collections.nCopies(10, ""));
		// rp|entidade|ni|tipo|número|parcela|série|portador|operação|previsão|lançamento|emissão|vencimento|real|valor|multa|juros|encargos|desconto|limite|reps e taxas|obs
		java.nio.file.Files.write(arquivo.toPath(), Arrays.asList(
				"0|" + c + "|||9011|1|0|||0|01032024|01032024|10042024|10042024|12345|0|0|0|0||" + repsETaxas + "|Importado",
				"1|" + c + "|||9012|1|0|||0|01032024|01032024|20042024|20042024|5000|0|0|0|0||" + repsETaxas + "|Importado"));
		// The tipo, operação and portador columns in the file are empty, so the defaults passed
		// here are used; receivable and payable lines each get their own account and description.
		ProcessoMultitec.factory.getSCF0109BO().importarTXT(arquivo.getPath(), Financeiro.tipo, Financeiro.operacao, Financeiro.portador, Financeiro.data(2024, 3, 1),
				Financeiro.receber, "Venda", Financeiro.pagar, "Compra");
		Da02 receber = RootDAO.factory.getDa02DAO().findByUniqueKey(cliente.getAb80id(), Financeiro.tipo.getAb15id(), 9011, "1", "0", 0);
		// Amounts are in cents, so 12345 becomes 123.45; dates are ddMMyyyy, so 10042024 is
		// 10/04/2024.
		assertEquals(0, receber.getDa02valor().compareTo(123.45));
		assertEquals(Financeiro.data(2024, 4, 10), receber.getDa02dtvcton());
		assertEquals("Importado", receber.getDa02obs());
		Da02 pagar = RootDAO.factory.getDa02DAO().findByUniqueKey(cliente.getAb80id(), Financeiro.tipo.getAb15id(), 9012, "1", "0", 0);
		// The first column "1" makes this a payable document, and its single cost centre gets the
		// 5000 cents as 50.
		assertEquals(1, pagar.getDa02rp());
		assertEquals(0, pagar.getDa021s().iterator().next().getDa021valor().compareTo(50.0));
	}
}
