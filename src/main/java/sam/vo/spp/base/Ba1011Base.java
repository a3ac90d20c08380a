/*
 * Maps one database row of thirteen columns (an id, a version, two links to other entities, a
 * sequence and several numeric and text values) onto typed fields, and supports lazy instances
 * that hold only the id until first use. A lazy instance fills itself through the DAO on the first
 * getter or setter call. ormQueryCreate reads columns in the order of the propriedades array, and
 * ormGetValores writes them back in that same order, with any custom fields appended after the
 * fixed ones. Relationship metadata ties the ba1011proc and ba1011item columns to Ba101 and Ab50.
 * Equality and hashing use the Ba101 id, the sequence and the Ab50 id, not the primary key.
 */
package sam.vo.spp.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.batch.Ba101;
import sam.vo.batch.Ba1011;

public abstract class Ba1011Base extends EntidadeMultitec {
	/**
	 * Position in this array is the column contract: ormQueryCreate reads, and ormGetValores
	 * fills, in exactly this order, and custom fields start right after position 12. Positions 02
	 * and 04 hold only the ids of the ba101 and ab50 objects.
	 */
	PropriedadeVO[] propriedades = {
			/* 00 */new PropriedadeVO("ba1011id", Types.BIGINT),
			/* 01 */new PropriedadeVO("ba1011versao", Types.INTEGER),
			/* 02 */new PropriedadeVO("ba1011proc", Types.BIGINT),
			/* 03 */new PropriedadeVO("ba1011seq", Types.INTEGER),
			/* 04 */new PropriedadeVO("ba1011item", Types.BIGINT),
			/* 05 */new PropriedadeVO("ba1011qtp", Types.DOUBLE),
			/* 06 */new PropriedadeVO("ba1011qtr", Types.DOUBLE),
			/* 07 */new PropriedadeVO("ba1011unit", Types.DOUBLE),
			/* 08 */new PropriedadeVO("ba1011real", Types.DOUBLE),
			/* 09 */new PropriedadeVO("ba1011perda", Types.DOUBLE),
			/* 10 */new PropriedadeVO("ba1011qtfixa", Types.INTEGER),
			/* 11 */new PropriedadeVO("ba1011procedim", Types.VARCHAR),
			/* 12 */new PropriedadeVO("ba1011obs", Types.VARCHAR) };
	/**
	 * Built once by criaRelacionamentos on first use and then reused; the list cannot be modified.
	 */
	private List<Relacionamento> joins;
	protected Long ba1011id;
	protected Integer ba1011versao;
	protected Ba101 ba101;
	protected Integer ba1011seq;
	protected Ab50 ab50;
	protected Decimal ba1011qtp;
	protected Decimal ba1011qtr;
	protected Decimal ba1011unit;
	protected Decimal ba1011real;
	protected Decimal ba1011perda;
	protected Integer ba1011qtfixa;
	protected String ba1011procedim;
	protected String ba1011obs;

	/**
	 * The version starts at 1, so ormGetValorVersao on a lazy instance returns 1 without loading
	 * the row.
	 */
	public Ba1011Base(Long ba1011id, boolean isLazy) {
		super(isLazy);
		this.ba1011id = ba1011id;
		this.ba1011versao = 1;
	}

	public Long getBa1011id() {
		return ba1011id;
	}

	public void setBa1011id(Long ba1011id) {
		this.ba1011id = ba1011id;
	}

	/**
	 * Each getter loads a lazy instance first, so the value returned is the stored one and not the
	 * unloaded default.
	 */
	public Integer getBa1011versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1011versao;
	}

	public void setBa1011versao(Integer ba1011versao) {
		if (isLazy()) {
			loadLazy();
		}
		// A change is reported only when an id is set and the value really differs. The number
		// passed is the property's array position plus one, for example version at position 01
		// reports 2.
		if (getValorId() != null && !isEquals(this.ba1011versao, ba1011versao)) {
			informeAlteracao(2);
		}
		this.ba1011versao = ba1011versao;
	}

	public Ba101 getBa101() {
		if (isLazy()) {
			loadLazy();
		}
		return ba101;
	}

	/**
	 * The parameter type must stay Ba101Base because criaRelacionamentos looks this method up by
	 * that signature. The argument must still be a Ba101, since it is cast before it is stored.
	 */
	public void setBa101(Ba101Base ba101) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ba101, ba101)) {
			informeAlteracao(3);
		}
		this.ba101 = (Ba101) ba101;
	}

	public Integer getBa1011seq() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1011seq;
	}

	public void setBa1011seq(Integer ba1011seq) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ba1011seq, ba1011seq)) {
			informeAlteracao(4);
		}
		this.ba1011seq = ba1011seq;
	}

	public Ab50 getAb50() {
		if (isLazy()) {
			loadLazy();
		}
		return ab50;
	}

	/**
	 * As with setBa101, criaRelacionamentos finds this method by its Ab50Base parameter, and the
	 * value is cast to Ab50.
	 */
	public void setAb50(Ab50Base ab50) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab50, ab50)) {
			informeAlteracao(5);
		}
		this.ab50 = (Ab50) ab50;
	}

	public Decimal getBa1011qtp() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1011qtp;
	}

	public void setBa1011qtp(Decimal ba1011qtp) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ba1011qtp, ba1011qtp)) {
			informeAlteracao(6);
		}
		this.ba1011qtp = ba1011qtp;
	}

	public Decimal getBa1011qtr() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1011qtr;
	}

	public void setBa1011qtr(Decimal ba1011qtr) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ba1011qtr, ba1011qtr)) {
			informeAlteracao(7);
		}
		this.ba1011qtr = ba1011qtr;
	}

	public Decimal getBa1011unit() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1011unit;
	}

	public void setBa1011unit(Decimal ba1011unit) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ba1011unit, ba1011unit)) {
			informeAlteracao(8);
		}
		this.ba1011unit = ba1011unit;
	}

	public Decimal getBa1011real() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1011real;
	}

	public void setBa1011real(Decimal ba1011real) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ba1011real, ba1011real)) {
			informeAlteracao(9);
		}
		this.ba1011real = ba1011real;
	}

	public Decimal getBa1011perda() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1011perda;
	}

	public void setBa1011perda(Decimal ba1011perda) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ba1011perda, ba1011perda)) {
			informeAlteracao(10);
		}
		this.ba1011perda = ba1011perda;
	}

	public Integer getBa1011qtfixa() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1011qtfixa;
	}

	public void setBa1011qtfixa(Integer ba1011qtfixa) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ba1011qtfixa, ba1011qtfixa)) {
			informeAlteracao(11);
		}
		this.ba1011qtfixa = ba1011qtfixa;
	}

	public String getBa1011procedim() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1011procedim;
	}

	public void setBa1011procedim(String ba1011procedim) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ba1011procedim, ba1011procedim)) {
			informeAlteracao(12);
		}
		this.ba1011procedim = ba1011procedim;
	}

	public String getBa1011obs() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1011obs;
	}

	public void setBa1011obs(String ba1011obs) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ba1011obs, ba1011obs)) {
			informeAlteracao(13);
		}
		this.ba1011obs = ba1011obs;
	}

	/**
	 * Performs no checks, so every combination of field values passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {}

	@Override
	public void ormQueryCreate(IResultSetControl ir, int indice) throws Exception {
		// Columns are read one after another from indice, in propriedades order; reordering these
		// lines without reordering the array shifts every value.
		this.ba1011id = ir.getLong(indice++);
		this.ba1011versao = ir.getInteger(indice++);
		// Only the foreign id is known here, so the linked entity is created lazy and loads itself
		// on first access.
		this.ba101 = new Ba101(ir.getLong(indice++), true);
		this.ba1011seq = ir.getInteger(indice++);
		this.ab50 = new Ab50(ir.getLong(indice++), true);
		this.ba1011qtp = ir.getDecimal(indice++);
		this.ba1011qtr = ir.getDecimal(indice++);
		this.ba1011unit = ir.getDecimal(indice++);
		this.ba1011real = ir.getDecimal(indice++);
		this.ba1011perda = ir.getDecimal(indice++);
		this.ba1011qtfixa = ir.getInteger(indice++);
		this.ba1011procedim = ir.getString(indice++);
		this.ba1011obs = ir.getString(indice++);
		// After the 13 fixed reads, indice already points past them, so custom field i is read at
		// indice + i.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), ir.getObject(indice + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Carrega do banco o registro lazy e copia seus valores para esta instancia.
	 */
	private void loadLazy() {
		// Fetches a fresh copy by class and id and copies its values in. The not-found exception
		// is thrown inside this try, so the catch below wraps it as the cause of the generic
		// error.
		try {
			EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (instancia == null) {
				throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "
						+ getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(instancia);
			// Cleared only after a successful copy; if loading fails the instance stays lazy and
			// the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec dados) {
		// dados must be a Ba1011. Fields are assigned directly, bypassing the setters, so no
		// change is reported and loadLazy is not re-entered. The linked objects and Decimal values
		// are shared by reference.
		Ba1011 entidadeMultitec = (Ba1011) dados;
		this.ba1011id = entidadeMultitec.ba1011id;
		this.ba1011versao = entidadeMultitec.ba1011versao;
		this.ba101 = entidadeMultitec.ba101;
		this.ba1011seq = entidadeMultitec.ba1011seq;
		this.ab50 = entidadeMultitec.ab50;
		this.ba1011qtp = entidadeMultitec.ba1011qtp;
		this.ba1011qtr = entidadeMultitec.ba1011qtr;
		this.ba1011unit = entidadeMultitec.ba1011unit;
		this.ba1011real = entidadeMultitec.ba1011real;
		this.ba1011perda = entidadeMultitec.ba1011perda;
		this.ba1011qtfixa = entidadeMultitec.ba1011qtfixa;
		this.ba1011procedim = entidadeMultitec.ba1011procedim;
		this.ba1011obs = entidadeMultitec.ba1011obs;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), entidadeMultitec.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, so it includes custom fields when any exist.
		// Getters are used, which loads a lazy instance before reading.
		Object[] retorno = new Object[ormGetPropriedades().length];
		/* 00 */retorno[0] = getBa1011id();
		/* 01 */retorno[1] = getBa1011versao();
		/* 02 */retorno[2] = getBa101() == null ? null : getBa101().getValorId();
		/* 03 */retorno[3] = getBa1011seq();
		/* 04 */retorno[4] = getAb50() == null ? null : getAb50().getValorId();
		/* 05 */retorno[5] = getBa1011qtp();
		/* 06 */retorno[6] = getBa1011qtr();
		/* 07 */retorno[7] = getBa1011unit();
		/* 08 */retorno[8] = getBa1011real();
		/* 09 */retorno[9] = getBa1011perda();
		/* 10 */retorno[10] = getBa1011qtfixa();
		/* 11 */retorno[11] = getBa1011procedim();
		/* 12 */retorno[12] = getBa1011obs();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom values follow the 13 fixed slots, so custom field i lands at 13 + i.
				retorno[13 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return retorno;
	}

	@Override
	public String getCampoId() {
		return "ba1011id";
	}

	@Override
	public Long getValorId() {
		return ba1011id;
	}

	@Override
	public void ormSetValorId(Long valorId) {
		this.ba1011id = valorId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ba1011versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a version change on an entity with an id is reported as
		// property 2.
		this.setBa1011versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field without loading and unboxes it, so a null version throws
		// NullPointerException.
		return ba1011versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			// With custom fields present, the base class builds a combined array; otherwise the 13
			// fixed properties are returned unchanged.
			return super.criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ba_sequence";
	}

	@Override
	public int ormGetIndexId(int idIndex) {
		// The id is at position 0, so the index is returned unchanged.
		return 0 + idIndex;
	}

	/**
	 * Describes the two links. Each join pairs a column of this row with the id column of the
	 * linked entity and stores the setter that receives the loaded object. Reflection failures
	 * become a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joins = null;
		try {
			joins = new ArrayList<Relacionamento>(2);
			Relacionamento relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			// Join "ba101": this row's ba1011proc matches ba101id, and the result goes to
			// setBa101.
			relacionamento.setJoinName("ba101");
			relacionamento.setEntidadeDoParametro(new Ba101());
			relacionamento.setColunaObjeto("ba1011proc");
			relacionamento.setColunaParametro("ba101id");
			relacionamento
					.setMetodo(getClass().getMethod("setBa101", new Class<?>[] { Ba101Base.class }));
			joins.add(relacionamento);
			relacionamento = new Relacionamento();
			// Join "ab50": ba1011item matches ab50id, and the result goes to setAb50.
			relacionamento.setJoinName("ab50");
			relacionamento.setEntidadeDoParametro(new Ab50());
			relacionamento.setColunaObjeto("ba1011item");
			relacionamento.setColunaParametro("ab50id");
			relacionamento.setMetodo(getClass().getMethod("setAb50", new Class<?>[] { Ab50Base.class }));
			joins.add(relacionamento);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(joins);
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null, meaning no child records cascade from this entity.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento join : joins) {
			// The match ignores case, so "BA101" finds the ba101 join; null is returned when no
			// name matches.
			if (join.getJoinName().equalsIgnoreCase(joinName)) {
				return join;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> retorno = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			// Only joins marked for cascade are kept, in a new list the caller may change.
			if (join.isCascadeJoin()) {
				retorno.add(join);
			}
		}
		return retorno;
	}

	@Override
	public boolean equals(Object other) {
		// This instance is loaded before its fields are read directly; the other object is read
		// through getters, which load it if it is lazy. Two rows with different ba1011id but the
		// same Ba101 id, sequence and Ab50 id are equal.
		if (isLazy()) {
			loadLazy();
		}
		if (this == other) {
			return true;
		}
		if (null == other) {
			return false;
		}
		if (getClass() != other.getClass()) {
			return false;
		}
		Ba1011 that = (Ba1011) other;
		// Linked entities are compared by id only; two linked objects that both have a null id
		// count as equal.
		if (this.ba101 == null) {
			if (that.getBa101() != null) {
				return false;
			}
		} else if (that.getBa101() == null) {
			return false;
		} else if (this.ba101.getValorId() == null) {
			if (that.getBa101().getValorId() != null) {
				return false;
			}
		} else if (!this.ba101.getValorId().equals(that.getBa101().getValorId())) {
			return false;
		}
		if (this.ba1011seq == null) {
			if (that.getBa1011seq() != null) {
				return false;
			}
		} else if (!this.ba1011seq.equals(that.getBa1011seq())) {
			return false;
		}
		if (this.ab50 == null) {
			if (that.getAb50() != null) {
				return false;
			}
		} else if (that.getAb50() == null) {
			return false;
		} else if (this.ab50.getValorId() == null) {
			if (that.getAb50().getValorId() != null) {
				return false;
			}
		} else if (!this.ab50.getValorId().equals(that.getAb50().getValorId())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		// Concatenates the same three values equals compares, without separators, and hashes the
		// text. Ba101 id 12, seq 3, Ab50 id 45 gives "12345", the same text as 1, 23, 45; that is
		// a collision, but equal objects always produce the same text.
		final StringBuffer sb = new StringBuffer("");
		sb.append(ba101 == null || ba101.getValorId() == null ? "" : ba101.getValorId());
		/* java.lang.Integer */
		sb.append(ba1011seq == null ? "" : ba1011seq);
		sb.append(ab50 == null || ab50.getValorId() == null ? "" : ab50.getValorId());
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		// Loops only over the 13 fixed properties, so custom values are left out; links appear as
		// ids, for example "ba1011id=5;ba1011versao=1;ba1011proc=12".
		int count = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO propriedade : propriedades) {
			if (count != 0) {
				sb.append(";");
			}
			sb.append(propriedade.getNome()).append("=").append(valores[count]);
			count++;
		}
		return sb.toString();
	}

}
