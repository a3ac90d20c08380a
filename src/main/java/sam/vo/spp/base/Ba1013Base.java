/*
 * Maps one row of a table whose columns are named ba1013* onto a lazily loadable entity for the
 * EntidadeMultitec persistence layer. ormQueryCreate fills the fields from a result set, and
 * ormGetValores turns them back into a column-ordered array; both follow the index order of
 * propriedades, and any custom fields come after the fourteen fixed columns. Two foreign keys are
 * held as Ba101 and Ab72 objects and are described as joins by criaRelacionamentos. While the
 * entity is lazy, each getter, setter, equals, hashCode and toString first calls loadLazy, which
 * fetches the row by id and copies it in. After that call, setters report changes through
 * informeAlteracao.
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
import cadastro.Ab72;
import sam.vo.cgs.base.Ab72Base;
import sam.vo.batch.Ba101;
import sam.vo.batch.Ba1013;

public abstract class Ba1013Base extends EntidadeMultitec {

	/**
	 * Column names and SQL types; each array index is the slot that ormQueryCreate reads and
	 * ormGetValores writes. ba1013proc and ba1013recurso hold the ids of the ba101 and ab72
	 * objects.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{

		new PropriedadeVO("ba1013id", Types.BIGINT), // 0
		new PropriedadeVO("ba1013versao", Types.INTEGER), // 1
		new PropriedadeVO("ba1013proc", Types.BIGINT), // 2
		new PropriedadeVO("ba1013seq", Types.INTEGER), // 3
		new PropriedadeVO("ba1013recurso", Types.BIGINT), // 4
		new PropriedadeVO("ba1013unit", Types.DOUBLE), // 5
		new PropriedadeVO("ba1013tempo", Types.INTEGER), // 6
		new PropriedadeVO("ba1013setup", Types.INTEGER), // 7
		new PropriedadeVO("ba1013seqant", Types.INTEGER), // 8
		new PropriedadeVO("ba1013multiplicador", Types.DOUBLE), // 9
		new PropriedadeVO("ba1013incremento", Types.INTEGER), // 10
		new PropriedadeVO("ba1013realtempo", Types.INTEGER), // 11
		new PropriedadeVO("ba1013realsetup", Types.INTEGER), // 12
		new PropriedadeVO("ba1013splittime", Types.INTEGER) // 13

	};

	/**
	 * Join list, built on first use by ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade, then reused.
	 */
	private List<Relacionamento> joins;
	protected Long ba1013id;
	protected Integer ba1013versao;
	protected Ba101 ba101;
	protected Integer ba1013seq;
	protected Ab72 ab72;
	protected Decimal ba1013unit;
	protected Integer ba1013tempo;
	protected Integer ba1013setup;
	protected Integer ba1013seqant;
	protected Decimal ba1013multiplicador;
	protected Integer ba1013incremento;
	protected Integer ba1013realtempo;
	protected Integer ba1013realsetup;
	protected Integer ba1013splittime;

	/**
	 * The version starts at 1. The lazy flag goes to the superclass and decides whether the first
	 * access triggers loadLazy.
	 */
	public Ba1013Base(Long ba1013id, boolean lazy) {
		super(lazy);
		this.ba1013id = ba1013id;
		this.ba1013versao = 1;
	}

	/**
	 * Does not load lazily, because the id is already known and is what loadLazy looks up.
	 */
	public Long getBa1013id() {
		return this.ba1013id;
	}

	public void setBa1013id(Long ba1013id) {
		this.ba1013id = ba1013id;
	}

	public Integer getBa1013versao() {
		if (this.isLazy()) {
			loadLazy();
		}
		return ba1013versao;
	}

	/**
	 * Loading first matters here, because loadLazy overwrites every field; a value set before the
	 * load would be lost on the next access. A change is reported only when the entity has an id.
	 * Each setter passes its propriedades index plus one, so versao (index 1) passes 2 and
	 * splittime (index 13) passes 14.
	 */
	public void setBa1013versao(Integer ba1013versao) {
		if (isLazy()) {
			loadLazy();
		}
		
		if ((this.getValorId() != null) && !isEquals(this.ba1013versao, ba1013versao)) {
			informeAlteracao(2);
		}
		this.ba1013versao = ba1013versao;
	}

	public Ba101 getBa101() {
		if (this.isLazy()) {
			loadLazy();
		}
		return ba101;
	}

	/**
	 * The argument is cast to Ba101, so any other Ba101Base subclass throws ClassCastException.
	 * null passes the cast.
	 */
	public void setBa101(Ba101Base ba101) {
		if (isLazy()) {
			loadLazy();
		}
		
		if ((this.getValorId() != null) && !isEquals(this.ba101, ba101)) {
			informeAlteracao(3);
		}
		this.ba101 = (Ba101) ba101;
	}

	public Integer getBa1013seq() {
		if (this.isLazy()) {
			loadLazy();
		}
		return ba1013seq;
	}

	public void setBa1013seq(Integer ba1013seq) {
		if (isLazy()) {
			loadLazy();
		}
		
		if ((this.getValorId() != null) && !isEquals(this.ba1013seq, ba1013seq)) {
			informeAlteracao(4);
		}
		this.ba1013seq = ba1013seq;
	}

	public Ab72 getAb72() {
		if (this.isLazy()) {
			loadLazy();
		}
		return ab72;
	}

	/**
	 * Same pattern as setBa101, with Ab72 as the required runtime type.
	 */
	public void setAb72(sam.vo.cgs.base.Ab72Base ab72) {
		if (isLazy()) {
			loadLazy();
		}
		
		if ((this.getValorId() != null) && !isEquals(this.ab72, ab72)) {
			informeAlteracao(5);
		}
		this.ab72 = (Ab72) ab72;
	}

	public Decimal getBa1013unit() {
		if (this.isLazy()) {
			loadLazy();
		}
		return ba1013unit;
	}

	public void setBa1013unit(Decimal ba1013unit) {
		if (isLazy()) {
			loadLazy();
		}
		
		if ((this.getValorId() != null) && !isEquals(this.ba1013unit, ba1013unit)) {
			informeAlteracao(6);
		}
		this.ba1013unit = ba1013unit;
	}

	public Integer getBa1013tempo() {
		if (this.isLazy()) {
			loadLazy();
		}
		return ba1013tempo;
	}

	public void setBa1013tempo(Integer ba1013tempo) {
		if (isLazy()) {
			loadLazy();
		}
		
		if ((this.getValorId() != null) && !isEquals(this.ba1013tempo, ba1013tempo)) {
			informeAlteracao(7);
		}
		this.ba1013tempo = ba1013tempo;
	}

	public Integer getBa1013setup() {
		if (this.isLazy()) {
			loadLazy();
		}
		return ba1013setup;
	}

	public void setBa1013setup(Integer ba1013setup) {
		if (isLazy()) {
			loadLazy();
		}
		
		if ((this.getValorId() != null) && !isEquals(this.ba1013setup, ba1013setup)) {
			informeAlteracao(8);
		}
		this.ba1013setup = ba1013setup;
	}

	public Integer getBa1013seqant() {
		if (this.isLazy()) {
			loadLazy();
		}
		return ba1013seqant;
	}

	public void setBa1013seqant(Integer ba1013seqant) {
		if (isLazy()) {
			loadLazy();
		}
		
		if ((this.getValorId() != null) && !isEquals(this.ba1013seqant, ba1013seqant)) {
			informeAlteracao(9);
		}
		this.ba1013seqant = ba1013seqant;
	}

	public Decimal getBa1013multiplicador() {
		if (this.isLazy()) {
			loadLazy();
		}
		return ba1013multiplicador;
	}

	public void setBa1013multiplicador(Decimal ba1013multiplicador) {
		if (isLazy()) {
			loadLazy();
		}
		
		if ((this.getValorId() != null) && !isEquals(this.ba1013multiplicador, ba1013multiplicador)) {
			informeAlteracao(10);
		}
		this.ba1013multiplicador = ba1013multiplicador;
	}

	public Integer getBa1013incremento() {
		if (this.isLazy()) {
			loadLazy();
		}
		return ba1013incremento;
	}

	public void setBa1013incremento(Integer ba1013incremento) {
		if (isLazy()) {
			loadLazy();
		}
		
		if ((this.getValorId() != null) && !isEquals(this.ba1013incremento, ba1013incremento)) {
			informeAlteracao(11);
		}
		this.ba1013incremento = ba1013incremento;
	}

	public Integer getBa1013realtempo() {
		if (this.isLazy()) {
			loadLazy();
		}
		return ba1013realtempo;
	}

	public void setBa1013realtempo(Integer ba1013realtempo) {
		if (isLazy()) {
			loadLazy();
		}
		
		if ((this.getValorId() != null) && !isEquals(this.ba1013realtempo, ba1013realtempo)) {
			informeAlteracao(12);
		}
		this.ba1013realtempo = ba1013realtempo;
	}

	public Integer getBa1013realsetup() {
		if (this.isLazy()) {
			loadLazy();
		}
		return ba1013realsetup;
	}

	public void setBa1013realsetup(Integer ba1013realsetup) {
		if (isLazy()) {
			loadLazy();
		}
		
		if ((this.getValorId() != null) && !isEquals(this.ba1013realsetup, ba1013realsetup)) {
			informeAlteracao(13);
		}
		this.ba1013realsetup = ba1013realsetup;
	}

	public Integer getBa1013splittime() {
		if (this.isLazy()) {
			loadLazy();
		}
		return ba1013splittime;
	}

	public void setBa1013splittime(Integer ba1013splittime) {
		if (isLazy()) {
			loadLazy();
		}
		
		if ((this.getValorId() != null) && !isEquals(this.ba1013splittime, ba1013splittime)) {
			informeAlteracao(14);
		}
		this.ba1013splittime = ba1013splittime;
	}

	/**
	 * Accepts every state; no checks are done here.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int baseArrayId) throws Exception {

		ba1013id = resultSet.getLong(baseArrayId + 0);
		ba1013versao = resultSet.getInteger(baseArrayId + 1);
		ba101 = new Ba101(resultSet.getLong(baseArrayId + 2), true);
		ba1013seq = resultSet.getInteger(baseArrayId + 3);
		ab72 = new Ab72(resultSet.getLong(baseArrayId + 4), true);
		ba1013unit = resultSet.getDecimal(baseArrayId + 5);
		ba1013tempo = resultSet.getInteger(baseArrayId + 6);
		ba1013setup = resultSet.getInteger(baseArrayId + 7);
		ba1013seqant = resultSet.getInteger(baseArrayId + 8);
		ba1013multiplicador = resultSet.getDecimal(baseArrayId + 9);
		ba1013incremento = resultSet.getInteger(baseArrayId + 10);
		ba1013realtempo = resultSet.getInteger(baseArrayId + 11);
		ba1013realsetup = resultSet.getInteger(baseArrayId + 12);
		ba1013splittime = resultSet.getInteger(baseArrayId + 13);

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom values are stored with false as the third argument, the same as in
				// ormDuplicarLazy.
				setCustomFieldValue(customFields[i].getNome(), resultSet.getObject(baseArrayId + 14 + i, MultiSQLType.NO_TYPED), false);
			}
		}

	}

	/**
	 * Fetches a fresh instance by class and id and copies it into this object, then clears isLazy
	 * so later accesses skip the fetch. The "not found" exception is caught by the catch below and
	 * rewrapped as the cause of the generic load error.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entidade = dao.getInstancia(getClass(), getValorId());
			if (entidade == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(entidade);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(sam.types.EntidadeMultitec entidade) {

		Ba1013 theEntidade = (Ba1013) entidade;

		this.ba1013id = theEntidade.ba1013id;
		this.ba1013versao = theEntidade.ba1013versao;
		this.ba101 = theEntidade.ba101;
		this.ba1013seq = theEntidade.ba1013seq;
		this.ab72 = theEntidade.ab72;
		this.ba1013unit = theEntidade.ba1013unit;
		this.ba1013tempo = theEntidade.ba1013tempo;
		this.ba1013setup = theEntidade.ba1013setup;
		this.ba1013seqant = theEntidade.ba1013seqant;
		this.ba1013multiplicador = theEntidade.ba1013multiplicador;
		this.ba1013incremento = theEntidade.ba1013incremento;
		this.ba1013realtempo = theEntidade.ba1013realtempo;
		this.ba1013realsetup = theEntidade.ba1013realsetup;
		this.ba1013splittime = theEntidade.ba1013splittime;

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), theEntidade.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}

	}

	@Override
	public Object[] ormGetValores() {

		// Sized from ormGetPropriedades, so slots 14 and up exist for custom fields when the class
		// has them. Getters are used, so a lazy entity loads first.
		Object[] dados = new Object[this.ormGetPropriedades().length];

		dados[0] = this.getBa1013id();
		dados[1] = this.getBa1013versao();
		// Foreign keys are written as the related object's id, matching the BIGINT columns
		// ba1013proc and ba1013recurso.
		dados[2] = this.getBa101() == null ? null : this.getBa101().getValorId();
		dados[3] = this.getBa1013seq();
		dados[4] = this.getAb72() == null ? null : this.getAb72().getValorId();
		dados[5] = this.getBa1013unit();
		dados[6] = this.getBa1013tempo();
		dados[7] = this.getBa1013setup();
		dados[8] = this.getBa1013seqant();
		dados[9] = this.getBa1013multiplicador();
		dados[10] = this.getBa1013incremento();
		dados[11] = this.getBa1013realtempo();
		dados[12] = this.getBa1013realsetup();
		dados[13] = this.getBa1013splittime();

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				dados[14 + i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return dados;
	}

	@Override
	public String getCampoId() {
		return "ba1013id";
	}

	@Override
	public Long getValorId() {
		return ba1013id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.ba1013id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ba1013versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a new version number is reported as a change when an id
		// exists.
		this.setBa1013versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, without a lazy load, and unboxes it.
		return this.ba1013versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present, a combined property array is returned, so the fixed columns
		// are not the whole row.
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "ba_sequence";
	}

	@Override
	public int ormGetIndexId(int baseId) {
		// The id is propriedades[0], so its index is just the base offset.
		return 0 + baseId;
	}

	/**
	 * Builds the two joins from this table's column to the related table's id column. Each join
	 * carries the setter that receives the related object, found by reflection; a missing setter
	 * surfaces as a RuntimeException. The result cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> list = new ArrayList<>(2);
		try {
			// reservado para joins
			Relacionamento rel = new Relacionamento();

			rel = new Relacionamento();
			rel.setJoinName("ba101");
			rel.setEntidadeDoParametro(new Ba101());
			rel.setColunaObjeto("ba1013proc");
			rel.setColunaParametro("ba101id");
			rel.setMetodo(this.getClass().getMethod("setBa101", Ba101Base.class));
			list.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab72");
			rel.setEntidadeDoParametro(new Ab72());
			rel.setColunaObjeto("ba1013recurso");
			rel.setColunaParametro("ab72id");
			rel.setMetodo(this.getClass().getMethod("setAb72", sam.vo.cgs.base.Ab72Base.class));
			list.add(rel);

			return Collections.unmodifiableList(list);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		for (Relacionamento rel : joins) {
			if (rel.getJoinName().equalsIgnoreCase(joinName)) {
				return rel;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		List<Relacionamento> result = new ArrayList<>();

		for (Relacionamento rel : joins) {
			if (rel.isCascadeJoin()) {
				result.add(rel);
			}
		}

		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Ba1013 other = (Ba1013) obj;
		if (this.ba101 == null) {
			if (other.getBa101() != null) {
				return false;
			}
		} else if (other.getBa101() == null) {
			return false;
		} else {
			if (this.ba101.getValorId() == null) {
				if (other.getBa101().getValorId() != null) {
					return false;
				}
			} else if (!this.ba101.getValorId().equals(other.getBa101().getValorId())) {
				return false;
			}
		}
		if (this.ba1013seq == null) {
			if (other.getBa1013seq() != null) {
				return false;
			}
		} else if (!this.ba1013seq.equals(other.getBa1013seq())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		
		StringBuffer s = new StringBuffer("");

		s.append(
				(this.ba101 != null) && (this.ba101.getValorId() != null)
						? this.ba101.getValorId() : "");
		s.append(
				(this.ba1013seq == null)
						? "" : this.ba1013seq);
		return s.toString().hashCode();
	}

	@Override
	public String toString() {
		// Lists the fourteen fixed columns only, by column name, such as
		// "ba1013id=7;ba1013versao=1;ba1013proc=12;...". Custom values are left out even though
		// ormGetValores includes them.
		if (isLazy()) {
			loadLazy();
		}
		
		int i = 0;
		StringBuilder s = new StringBuilder();
		Object[] values = ormGetValores();
		for (PropriedadeVO each : propriedades) {
			if (i != 0) {
				s.append(";");
			}
			s.append(each.getNome()).append("=").append(values[i]);
			i++;
		}
		return s.toString();
	}

}
